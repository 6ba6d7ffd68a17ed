package r6;

/**
 * Empty marker; its parent is b_2, which itself names dagger.hilt.components.SingletonComponent.
 */
@dagger.hilt.android.scopes.ActivityScoped
@dagger.hilt.DefineComponent(parent = b_2.class)
public interface a_2 {
}
