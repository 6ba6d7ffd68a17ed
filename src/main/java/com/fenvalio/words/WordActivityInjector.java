/*
 * Hilt entry point in the activity component; casting the component to this type lets
 * injectWordActivity fill the injected members of a WordActivity.
 */
package com.fenvalio.words;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WordActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface WordActivityInjector {
  void injectWordActivity(WordActivity activity);
}
