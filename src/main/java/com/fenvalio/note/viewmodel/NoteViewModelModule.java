/*
 * Dagger modules that let Hilt find and build NoteViewModel. The key module adds the view model's
 * class name to a string set in the activity-retained component. The binds module maps the same
 * string to NoteViewModel in the view model component. The two strings must stay equal to each
 * other and to NoteViewModel's full class name, or Hilt cannot link the key to the binding.
 */
package com.fenvalio.note.viewmodel;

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

@OriginatingElement(topLevelClass = NoteViewModel.class)
public final class NoteViewModelModule {
    /**
     * Private, because this class only holds the nested modules.
     */
    private NoteViewModelModule() {
    }

    // Registers the view model's class name as a key of the Hilt view model map.
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class NoteViewModelKeyModule {
        private NoteViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "com.fenvalio.note.viewmodel.NoteViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class NoteViewModelBinds {
        private NoteViewModelBinds() {
        }

        /**
         * Binds NoteViewModel as a ViewModel under its class name. The instance comes from
         * NoteViewModel's own binding, for example NoteViewModel_Factory.
         */
        @Binds
        @IntoMap
        @StringKey("com.fenvalio.note.viewmodel.NoteViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(NoteViewModel viewModel);
    }
}
