package r6;

/**
 * Empty marker; its parent is dagger.hilt.components.SingletonComponent, the same as b_2.
 */
@dagger.hilt.android.scopes.ServiceScoped
@dagger.hilt.DefineComponent(parent = dagger.hilt.components.SingletonComponent.class)
public interface d_2 {
}
