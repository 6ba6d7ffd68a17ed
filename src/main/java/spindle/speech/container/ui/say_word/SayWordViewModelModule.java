/*
 * Declares the two Dagger modules that register SayWordViewModel with Hilt. One binds the view
 * model into a ViewModel map, keyed by class name, in the view model component; the other adds
 * that class name to a key set in the activity-retained component.
 */
package spindle.speech.container.ui.say_word;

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

@OriginatingElement(topLevelClass = SayWordViewModel.class)
public final class SayWordViewModelModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        /**
         * The map key and the string returned by provideViewModelClassName() are the same literal;
         * editing one without the other separates the two entries.
         */
        @Binds
        @IntoMap
        @StringKey("spindle.speech.container.ui.say_word.SayWordViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SayWordViewModel viewmodel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelClassKeyModule {
        private ViewModelClassKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelClassName() {
            // Fully qualified class name; renaming or moving SayWordViewModel requires updating
            // both this literal and the StringKey above.
            return "spindle.speech.container.ui.say_word.SayWordViewModel";
        }
    }

    private SayWordViewModelModule() {
    }
}
