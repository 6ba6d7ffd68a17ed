package com.jallelin.activity.sentence_practice;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

/**
 * Hilt injector for {@link SentencePracticeActivity}.
 */
@OriginatingElement(topLevelClass = SentencePracticeActivity.class)
@e_2
@dagger.hilt.e_2(r6.a_2.class)
public interface SentencePracticeActivityComponent {
    /**
     * Called at most once per activity, because the base class guards the call with its injected
     * flag.
     */
    void inject(SentencePracticeActivity activity);
}
