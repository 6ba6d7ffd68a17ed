/*
 * Registers PlaylistSelectViewModel with Hilt through two nested modules. One binds it into the
 * ViewModel map of the ViewModel component under its class-name string. The other adds the same
 * string to the key set in the activity-retained component.
 */
package com.fenvalio.audiobook.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PlaylistSelectViewModel.class
)
public final class PlaylistSelectViewModelModule {
    private PlaylistSelectViewModelModule() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class PlaylistSelectViewModelBinding {
        private PlaylistSelectViewModelBinding() {
        }

        /**
         * This key and the string returned by viewModelKey must stay identical: Hilt checks the
         * key set to decide that it handles the ViewModel, then looks it up in the map by that
         * key.
         */
        @Binds
        @IntoMap
        @StringKey("com.fenvalio.audiobook.select.PlaylistSelectViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PlaylistSelectViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class PlaylistViewModelKeyModule {
        private PlaylistViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            return "com.fenvalio.audiobook.select.PlaylistSelectViewModel";
        }
    }
}
