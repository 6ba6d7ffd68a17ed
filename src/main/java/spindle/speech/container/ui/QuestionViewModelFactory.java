package spindle.speech.container.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import speech.SpeechMetricUsecase;

import javax.inject.Provider;

/**
 * Builds QuestionViewModel from a SavedStateHandle and a SpeechMetricUsecase. Both providers are
 * read on every get.
 */
@dagger.internal.DaggerGenerated
public final class QuestionViewModelFactory implements Factory<QuestionViewModel> {
  private final Provider<SavedStateHandle> viewModelStoreProvider;

  private final Provider<SpeechMetricUsecase> repositoryProvider;

  public QuestionViewModelFactory(Provider<SavedStateHandle> viewModelStoreProvider,
      Provider<SpeechMetricUsecase> repositoryProvider) {
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionViewModel get() {
    // The argument order matches newInstance, which passes the handle first and the repository
    // second.
    return newInstance(viewModelStoreProvider.get(), repositoryProvider.get());
  }

  public static QuestionViewModelFactory create(Provider<SavedStateHandle> viewModelStoreProvider,
      Provider<SpeechMetricUsecase> repositoryProvider) {
    return new QuestionViewModelFactory(viewModelStoreProvider, repositoryProvider);
  }

  public static QuestionViewModel newInstance(SavedStateHandle savedStateHandle,
      SpeechMetricUsecase repository) {
    // Creates a new QuestionViewModel on each call, with no caching.
    return new QuestionViewModel(savedStateHandle, repository);
  }
}
