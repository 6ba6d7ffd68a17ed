/*
 * Entry point installed in the activity component. Hilt_SearchBookActivity casts its component to
 * this type and calls the single method to inject a SearchBookActivity.
 */
package com.fenvalio.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
  topLevelClass = SearchBookActivity.class
)
@GeneratedEntryPoint
public interface SearchBookActivity_GeneratedInjector {
  void injectSearchBookActivity(SearchBookActivity searchBookActivity);
}
