/*
 * Registers GameViewModel with Hilt's view-model lookup under the string
 * "com.fenvalio.game.GameViewModel". GameViewModelBindingModule binds the view model into a map in
 * the ViewModelComponent under that key. GameViewModelClassModule adds the same string to the key
 * set in the ActivityRetainedComponent. The outer class and both nested modules have private
 * constructors and are never instantiated.
 */
package com.fenvalio.game;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = GameViewModel.class)
public final class GameViewModelModule {
    private GameViewModelModule() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class GameViewModelBindingModule {
        private GameViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.fenvalio.game.GameViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(GameViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class GameViewModelClassModule {
        private GameViewModelClassModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelClassName() {
            // This string must stay identical to the map key in GameViewModelBindingModule, which
            // is the view model's fully qualified class name.
            return "com.fenvalio.game.GameViewModel";
        }
    }
}
