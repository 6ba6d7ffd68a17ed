/*
 * Empty marker class whose Hilt annotation records the named application class as a processed
 * root.
 */
package app.root;

@dagger.hilt.internal.processedrootsentinel.ProcessedRootSentinel(roots = "com.fenvalio.ORCApplication")
public final class AppRootConfig {
}
