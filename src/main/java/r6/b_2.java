package r6;

/**
 * Empty marker whose parent, dagger.hilt.components.SingletonComponent, is shared with d_2.
 */
@dagger.hilt.android.scopes.ActivityRetainedScoped
@dagger.hilt.DefineComponent(parent = dagger.hilt.components.SingletonComponent.class)
public interface b_2 {
}
