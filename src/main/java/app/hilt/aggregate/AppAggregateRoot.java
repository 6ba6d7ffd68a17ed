package app.hilt.aggregate;

import aggregatedroot.AggregatedRoot;

import dagger.hilt.android.f_2;

/**
 * An empty class; it exists only to carry the annotation above.
 */
@AggregatedRoot(originatingRoot = "com.fenvalio.ORCApplication",
		root = "com.fenvalio.ORCApplication",
		rootAnnotation = f_2.class)
public class AppAggregateRoot {
}
