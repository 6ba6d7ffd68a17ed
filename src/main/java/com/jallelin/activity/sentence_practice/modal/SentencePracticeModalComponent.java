/*
 * Entry point in the fragment component whose method HiltSentencePracticeModalFragment.inject()
 * calls to fill the modal's injected members.
 */
package com.jallelin.activity.sentence_practice.modal;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt injector for {@link SentencePracticeModal}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SentencePracticeModal.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SentencePracticeModalComponent {
    void injectSentencePracticeModal(SentencePracticeModal fragment);
}
