package com.jallelin.activity.sentence_practice.modal;

import app.support.e_2;

/**
 * Hilt injector for {@link SentencePracticeModalFragment}.
 */
@a7.a_2(topLevelClass = SentencePracticeModalFragment.class)
@e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface SentencePracticeModalComponent {
    /**
     * Invoked once per fragment by HiltSentencePracticeModalFragment.inject(), guarded by its
     * injected flag.
     */
    void inject(SentencePracticeModalFragment fragment);
}
