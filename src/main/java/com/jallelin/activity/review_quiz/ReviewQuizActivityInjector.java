package com.jallelin.activity.review_quiz;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = ReviewQuizActivity.class
)
@e_2
@InstallIn(r6.a_2.class)
public interface ReviewQuizActivityInjector {
  /**
   * The object returned by s() must implement this interface, or the cast in inject() fails.
   */
  void inject(ReviewQuizActivity reviewQuizActivity);
}
