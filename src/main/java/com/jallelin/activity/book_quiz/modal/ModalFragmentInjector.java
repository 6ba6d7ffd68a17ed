/*
 * Hilt entry point installed in the fragment component; HiltModalFragment casts its component to
 * this type and injects BookQuizModal through it once.
 */
package com.jallelin.activity.book_quiz.modal;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookQuizModal.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ModalFragmentInjector {
  void injectBookQuizModal(BookQuizModal fragment);
}
