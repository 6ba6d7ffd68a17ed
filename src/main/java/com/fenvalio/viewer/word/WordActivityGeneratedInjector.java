package com.fenvalio.viewer.word;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

@OriginatingElement(topLevelClass = WordActivity.class)
@e_2
@dagger.hilt.e_2(r6.a_2.class)
public interface WordActivityGeneratedInjector {
  /**
   * Hilt_WordActivity.inject casts its component to this type and calls this once.
   */
  void injectWordActivity(WordActivity activity);
}
