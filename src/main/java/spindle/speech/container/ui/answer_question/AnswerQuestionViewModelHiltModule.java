/*
 * Registers AnswerQuestionViewModel with Hilt's view model lookup through two nested modules. The
 * binding module, installed per view model component, puts the instance into a map keyed by the
 * class's fully qualified name. The key module, installed in the activity-retained component, adds
 * the same string to a key set. Both strings are identical and must stay so for the key to find
 * the binding.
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
    topLevelClass = AnswerQuestionViewModel.class
)
public final class AnswerQuestionViewModelHiltModule {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private AnswerQuestionViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AnswerQuestionViewModelBindingModule {
    private AnswerQuestionViewModelBindingModule() {
    }

    /**
     * Binds the graph-built AnswerQuestionViewModel into the view model map under its class-name
     * key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("spindle.speech.container.ui.answer_question.AnswerQuestionViewModel")
    public abstract ViewModel bindViewModel(AnswerQuestionViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AnswerQuestionViewModelKeyModule {
    private AnswerQuestionViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "spindle.speech.container.ui.answer_question.AnswerQuestionViewModel";
    }
  }
}
