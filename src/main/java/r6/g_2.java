/*
 * Declares a ViewScoped Hilt component whose parent component is c_2.
 */
package r6;

@dagger.hilt.android.scopes.ViewScoped
@dagger.hilt.DefineComponent(parent = c_2.class)
public interface g_2 {
}
