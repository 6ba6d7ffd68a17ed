package com.fenvalio.words;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

@OriginatingElement(topLevelClass = WordDetailActivity.class)
@e_2
@dagger.hilt.e_2(r6.a_2.class)
public interface WordDetailActivityInjector {
  /**
   * Hilt_WordDetailActivity.inject casts its component to this type and calls this once.
   */
  void injectWordDetailActivity(WordDetailActivity activity);
}
