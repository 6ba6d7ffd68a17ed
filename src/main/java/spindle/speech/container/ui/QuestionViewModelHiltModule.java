/*
 * Registers QuestionViewModel with Hilt's view model lookup in two halves. The binds module,
 * installed in ViewModelComponent, places QuestionViewModel into the ViewModel map under its fully
 * qualified class name. The key module, installed in ActivityRetainedComponent, adds the same
 * string to the key set. Both halves use the same literal, which pairs the map entry with its key.
 */
package spindle.speech.container.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = QuestionViewModel.class
)
public final class QuestionViewModelHiltModule {
  /**
   * The private constructor keeps the outer class from being instantiated, so it only groups the
   * modules.
   */
  private QuestionViewModelHiltModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class QuestionViewModelBindsModule {
    private QuestionViewModelBindsModule() {
    }

    @StringKey("spindle.speech.container.ui.QuestionViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(QuestionViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class QuestionViewModelKeyModule {
    private QuestionViewModelKeyModule() {
    }

    @HiltViewModelMap.KeySet
    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey value in the binds module.
      return "spindle.speech.container.ui.QuestionViewModel";
    }
  }
}
