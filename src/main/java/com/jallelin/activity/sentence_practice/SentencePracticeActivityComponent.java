/*
 * Entry point in the activity component whose inject method Hilt_SentencePracticeActivity.inject()
 * calls to fill the activity's injected members.
 */
package com.jallelin.activity.sentence_practice;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt injector for {@link SentencePracticeActivity}.
 */
@OriginatingElement(topLevelClass = SentencePracticeActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SentencePracticeActivityComponent {
    void inject(SentencePracticeActivity activity);
}
