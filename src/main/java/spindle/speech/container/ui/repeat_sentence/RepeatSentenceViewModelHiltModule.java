/*
 * Registers RepeatSentenceViewModel with Hilt's view model lookup through two nested modules. The
 * binding module, installed per view model component, puts the instance into a map keyed by the
 * class's fully qualified name. The key module, installed in the activity-retained component, adds
 * the same string to a key set. Both strings are identical and must stay so for the key to find
 * the binding.
 */
package spindle.speech.container.ui.repeat_sentence;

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

@OriginatingElement(
    topLevelClass = RepeatSentenceViewModel.class
)
public final class RepeatSentenceViewModelHiltModule {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private RepeatSentenceViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RepeatSentenceViewModelBindingModule {
    private RepeatSentenceViewModelBindingModule() {
    }

    /**
     * Binds the graph-built RepeatSentenceViewModel into the view model map under its class-name
     * key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel")
    public abstract ViewModel bindViewModel(RepeatSentenceViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RepeatSentenceViewModelKeyModule {
    private RepeatSentenceViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel";
    }
  }
}
