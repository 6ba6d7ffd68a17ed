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
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpeechMetricUsecase> metricTrackerUsecaseProvider;

  public QuestionViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpeechMetricUsecase> metricTrackerUsecaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.metricTrackerUsecaseProvider = metricTrackerUsecaseProvider;
  }

  @Override
  public QuestionViewModel get() {
    // The argument order matches newInstance, which passes the handle first and the metric tracker
    // use case second.
    return newInstance(savedStateHandleProvider.get(), metricTrackerUsecaseProvider.get());
  }

  public static QuestionViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpeechMetricUsecase> metricTrackerUsecaseProvider) {
    return new QuestionViewModelFactory(savedStateHandleProvider, metricTrackerUsecaseProvider);
  }

  public static QuestionViewModel newInstance(SavedStateHandle savedStateHandle,
      SpeechMetricUsecase metricTrackerUsecase) {
    // Creates a new QuestionViewModel on each call, with no caching.
    return new QuestionViewModel(savedStateHandle, metricTrackerUsecase);
  }
}
