/*
 * Hilt module pair that registers SentencePracticeViewModel. ViewModelKeyModule adds the class
 * name to the retained component's key set, which marks the view model as one Hilt may create.
 * ViewModelBindingModule maps the same name to the view model inside the view-model component, so
 * the factory can look it up by key. The two strings must match for the lookup to succeed.
 */
package com.jallelin.activity.sentence_practice;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;

import dagger.Module;
import dagger.Provides;

/**
 * Hilt bindings for SentencePracticeViewModel.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SentencePracticeViewModel.class)
public final class SentencePracticeViewModelModule {
    /**
     * Only the nested modules are used, so the outer class is never instantiated.
     */
    private SentencePracticeViewModelModule() {}

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {

        private ViewModelKeyModule() {}

        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the StringKey on bindViewModel below; a mismatch leaves the key in the
            // set with no binding to resolve it.
            return "com.jallelin.activity.sentence_practice.SentencePracticeViewModel";
        }
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {}

        /**
         * Binds the view model as the base ViewModel type under its class-name key, so the Hilt
         * view-model map can return it.
         */
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.jallelin.activity.sentence_practice.SentencePracticeViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(final SentencePracticeViewModel viewModel);
    }
}
