package r6;

/**
 * Empty marker with parent a_2; it carries dagger.hilt.android.scopes.ViewScoped, like g_2, under a different parent.
 */
@dagger.hilt.android.scopes.ViewScoped
@dagger.hilt.DefineComponent(parent = a_2.class)
public interface e_2 {
}
