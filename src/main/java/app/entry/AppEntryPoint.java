/*
 * Declares a Hilt component whose bindings may use Singleton scope.
 */
package app.entry;

import javax.inject.Singleton;

@Singleton
@dagger.hilt.DefineComponent
public interface AppEntryPoint {}
