/*
 * Builds AnswerQuestionResultViewModel instances for the dependency graph, taking a
 * SavedStateHandle from the stored provider each time get is called.
 */
package spindle.speech.container.ui.answer_question;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AnswerQuestionResultViewModelFactory implements Factory<AnswerQuestionResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AnswerQuestionResultViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AnswerQuestionResultViewModel get() {
    // The provider is asked again on every call and a new view model is constructed each time;
    // nothing is cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AnswerQuestionResultViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AnswerQuestionResultViewModelFactory(savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from a ready handle; get delegates here after resolving its
   * provider.
   */
  public static AnswerQuestionResultViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AnswerQuestionResultViewModel(savedStateHandle);
  }
}
