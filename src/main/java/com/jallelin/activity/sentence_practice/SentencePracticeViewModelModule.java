package com.jallelin.activity.sentence_practice;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;
import dagger.hilt.e_2;

import dagger.Module;
import dagger.Provides;

/**
 * Hilt bindings for SentencePracticeViewModel.
 */
@a7.a_2(topLevelClass = SentencePracticeViewModel.class)
public final class SentencePracticeViewModelModule {
    /**
     * Holds only the nested modules and is never instantiated.
     */
    private SentencePracticeViewModelModule() {}

    @Module
    @e_2(r6.b_2.class)
    public static final class ViewModelKeyModule {

        private ViewModelKeyModule() {}

        @Provides
        @p7.e_2
        @d_2.a_2
        public static String provideViewModelKey() {
            // Must equal the string given to bindViewModel's annotation. Renaming or moving
            // SentencePracticeViewModel means updating both.
            return "com.jallelin.activity.sentence_practice.SentencePracticeViewModel";
        }
    }

    @Module
    @e_2(r6.f_2.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {}

        @p6.a_2
        @p7.d_2
        @p7.h_2("com.jallelin.activity.sentence_practice.SentencePracticeViewModel")
        @d_2
        public abstract y0_2 bindViewModel(final SentencePracticeViewModel viewModel);
    }
}
