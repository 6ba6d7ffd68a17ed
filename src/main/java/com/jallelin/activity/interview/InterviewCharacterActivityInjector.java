package com.jallelin.activity.interview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = InterviewCharacterActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface InterviewCharacterActivityInjector {
  /**
   * The object returned by generatedComponent() must implement this interface, or the cast in inject() fails.
   */
  void inject(InterviewCharacterActivity interviewCharacterActivity);
}
