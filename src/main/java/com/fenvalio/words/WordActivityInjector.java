package com.fenvalio.words;

import a7.a_2;

import app.support.e_2;

@a_2(topLevelClass = WordActivity.class)
@e_2
@dagger.hilt.e_2(r6.a_2.class)
public interface WordActivityInjector {
  /**
   * Hilt_WordActivity.inject casts its component to this type and calls this once.
   */
  void injectWordActivity(WordActivity activity);
}
