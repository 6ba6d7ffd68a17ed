/*
 * Registers AnswerQuestionResultViewModel with Hilt's view model lookup through two nested
 * modules. The binding module, installed per view model component, puts the instance into a map
 * keyed by the class's fully qualified name. The key module, installed in the activity-retained
 * component, adds the same string to a key set. The two strings are identical and must stay so for
 * the key to point at the map entry.
 */
package spindle.speech.container.ui.answer_question;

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
    topLevelClass = AnswerQuestionResultViewModel.class
)
public final class AnswerQuestionResultViewModelHiltModule {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private AnswerQuestionResultViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AnswerQuestionResultViewModelBindingModule {
    private AnswerQuestionResultViewModelBindingModule() {
    }

    /**
     * Binds rather than provides, so the map entry is the object the graph builds for
     * AnswerQuestionResultViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModel")
    public abstract ViewModel bindViewModel(AnswerQuestionResultViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AnswerQuestionResultViewModelKeyModule {
    private AnswerQuestionResultViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModel";
    }
  }
}
