/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * lets injectWordDetailActivity fill the injected members of a WordDetailActivity.
 */
package com.fenvalio.words;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WordDetailActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface WordDetailActivityInjector {
  void injectWordDetailActivity(WordDetailActivity activity);
}
