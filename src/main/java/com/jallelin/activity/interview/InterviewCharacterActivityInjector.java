package com.jallelin.activity.interview;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = InterviewCharacterActivity.class
)
@e_2
@InstallIn(r6.a_2.class)
public interface InterviewCharacterActivityInjector {
  /**
   * The object returned by s() must implement this interface, or the cast in inject() fails.
   */
  void inject(InterviewCharacterActivity interviewCharacterActivity);
}
