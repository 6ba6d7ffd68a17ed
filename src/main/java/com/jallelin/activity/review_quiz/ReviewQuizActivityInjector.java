package com.jallelin.activity.review_quiz;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = ReviewQuizActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ReviewQuizActivityInjector {
  /**
   * The object returned by generatedComponent() must implement this interface, or the cast in inject() fails.
   */
  void inject(ReviewQuizActivity reviewQuizActivity);
}
