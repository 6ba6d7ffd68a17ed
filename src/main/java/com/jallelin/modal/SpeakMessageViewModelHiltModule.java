/*
 * Registers SpeakMessageViewModel with Hilt's view-model lookup in two parts: a map entry in the
 * view-model component, keyed by the class's full name, and the same name added to a key set in
 * the activity-retained component. Both strings are the same class name, so a change to one must
 * be made to the other.
 */
package com.jallelin.modal;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = SpeakMessageViewModel.class)
public final class SpeakMessageViewModelHiltModule {

    /**
     * Private constructor: the outer class only groups the two nested modules and is never
     * instantiated.
     */
    private SpeakMessageViewModelHiltModule() {}

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {

        private ViewModelBindingModule() {}

        @Binds
        @IntoMap
        @StringKey("com.jallelin.modal.SpeakMessageViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SpeakMessageViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelClassKeyModule {

        private ViewModelClassKeyModule() {}

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must stay identical to the string key on bindViewModel.
            return "com.jallelin.modal.SpeakMessageViewModel";
        }
    }
}
