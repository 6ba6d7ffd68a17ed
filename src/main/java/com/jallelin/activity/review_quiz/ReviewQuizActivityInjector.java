package com.jallelin.activity.review_quiz;

import a7.a_2;

import app.support.e_2;

import dagger.hilt.InstallIn;

@a_2(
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
