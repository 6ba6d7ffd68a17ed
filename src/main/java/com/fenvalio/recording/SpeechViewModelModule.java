/*
 * Dagger modules that let Hilt find and build SpeechViewModel. The key module adds the view
 * model's class name to a string set in the activity-retained component. The binds module maps the
 * same string to SpeechViewModel in the view model component. The two strings must match each
 * other and SpeechViewModel's full class name, or Hilt cannot pair the key with the binding.
 */
package com.fenvalio.recording;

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

@OriginatingElement(topLevelClass = SpeechViewModel.class)
public final class SpeechViewModelModule {
    /**
     * Private, because this class only holds the nested modules.
     */
    private SpeechViewModelModule() {
    }

    // Registers the view model's class name as a key of the Hilt view model map.
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class SpeechViewModelKeyModule {
        private SpeechViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "com.fenvalio.recording.SpeechViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class SpeechViewModelBinds {
        private SpeechViewModelBinds() {
        }

        /**
         * Binds SpeechViewModel as a ViewModel under its class name. The instance comes from
         * SpeechViewModel's own binding, for example SpeechViewModel_Factory.
         */
        @Binds
        @IntoMap
        @StringKey("com.fenvalio.recording.SpeechViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SpeechViewModel viewModel);
    }
}
