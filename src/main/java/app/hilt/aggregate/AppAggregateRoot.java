/*
 * Records, through its annotation alone, which application class Hilt treats as the root; the
 * class body stays empty.
 */
package app.hilt.aggregate;

import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

import dagger.hilt.android.HiltAndroidApp;

@AggregatedRoot(originatingRoot = "com.fenvalio.ORCApplication",
		root = "com.fenvalio.ORCApplication",
		rootAnnotation = HiltAndroidApp.class)
public class AppAggregateRoot {
}
