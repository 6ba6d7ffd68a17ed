/*
 * Declares a ViewModelScoped Hilt component whose parent component is b_2.
 */
package r6;

@dagger.hilt.android.scopes.ViewModelScoped
@dagger.hilt.DefineComponent(parent = b_2.class)
public interface f_2 {
}
