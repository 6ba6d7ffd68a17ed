/*
 * Dagger modules that let Hilt find and build MedalViewModel. The key module adds the view model's
 * class name to a string set in the activity-retained component. The binds module maps the same
 * string to MedalViewModel in the view model component. Both strings must match each other and
 * MedalViewModel's full class name, or Hilt cannot match the key set to the map entry.
 */
package com.fenvalio.medal;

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

@OriginatingElement(topLevelClass = MedalViewModel.class)
public final class MedalViewModelModule {
    /**
     * Private, because this class only groups the nested modules.
     */
    private MedalViewModelModule() {
    }

    // Registers the view model's class name as a key of the Hilt view model map.
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class MedalViewModelKeyModule {
        private MedalViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "com.fenvalio.medal.MedalViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class MedalViewModelBinds {
        private MedalViewModelBinds() {
        }

        /**
         * Binds MedalViewModel as a ViewModel under its class name. The instance itself comes from
         * MedalViewModel's own binding, for example MedalViewModel_Factory.
         */
        @Binds
        @IntoMap
        @StringKey("com.fenvalio.medal.MedalViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(MedalViewModel viewModel);
    }
}
