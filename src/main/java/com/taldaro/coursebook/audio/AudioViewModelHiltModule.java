/*
 * Registers AudioViewModel with Hilt's view-model lookup through two nested modules. One adds the
 * class name to the key set in the activity-retained component. The other binds the view model
 * into a string-keyed ViewModel map in the view-model component. The key string and the map key
 * must stay identical, or the registered key finds no map entry.
 */
package com.taldaro.coursebook.audio;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = com.taldaro.coursebook.audio.AudioViewModel.class
)
public final class AudioViewModelHiltModule {
    private AudioViewModelHiltModule() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @IntoSet
        @Provides
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.taldaro.coursebook.audio.AudioViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @IntoMap
        @Binds
        @StringKey("com.taldaro.coursebook.audio.AudioViewModel")
        @HiltViewModelMap
        public abstract ViewModel bind(AudioViewModel viewModel);
    }
}
