/*
 * Declares a FragmentScoped Hilt component whose parent component is a_2.
 */
package r6;

@dagger.hilt.android.scopes.FragmentScoped
@dagger.hilt.DefineComponent(parent = a_2.class)
public interface c_2 {
}
