package com.jallelin.activity.book_quiz.modal;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

@OriginatingElement(
    topLevelClass = ModalFragment.class
)
@e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface ModalFragmentInjector {
  /**
   * Called once from HiltModalFragment.inject, through a cast of the component.
   */
  void inject(ModalFragment fragment);
}
