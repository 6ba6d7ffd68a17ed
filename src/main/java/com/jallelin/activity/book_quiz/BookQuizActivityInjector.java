package com.jallelin.activity.book_quiz;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

@OriginatingElement(
    topLevelClass = BookQuizActivity.class
)
@e_2
@dagger.hilt.e_2(r6.a_2.class)
public interface BookQuizActivityInjector {
  /**
   * Called once from Hilt_BookQuizActivity.inject, through a cast of the component.
   */
  void inject(BookQuizActivity activity);
}
