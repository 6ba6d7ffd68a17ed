/*
 * Builds a BookQuizViewModel from nine dependencies, each held as a javax.inject Provider. The
 * constructor and create only store the providers. Each get() asks every provider for its object,
 * in constructor-parameter order, and hands the results to newInstance, which calls the view model
 * constructor directly. newInstance can also be called with objects the caller already has, which
 * skips the providers entirely.
 */
package com.jallelin.activity.book_quiz;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jallelin.activity.book_quiz.usecase.BookQuizActivityDetailUsecase;
import com.jallelin.activity.book_quiz.usecase.EvaluateAnswerUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase2;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import app.stats.MetricTracker2;

import javax.inject.Provider;

@DaggerGenerated
public final class BookQuizViewModelFactory implements Factory<BookQuizViewModel> {
  /**
   * Each provider is only stored here and is first asked for its object in get(), so building the
   * factory creates no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BookQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private final Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private final Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  private final Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider;

  private final Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  private final Provider<MetricTracker2> metricTrackerProvider;

  /**
   * Stores the providers without calling them. Nothing is checked here, so a problem with a
   * provider shows up only when get() runs.
   */
  public BookQuizViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BookQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      Provider<MetricTracker2> metricTrackerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchActivityDetailUsecaseProvider = fetchActivityDetailUsecaseProvider;
    this.synthesizeVoiceUsecaseProvider = synthesizeVoiceUsecaseProvider;
    this.transcribeVoiceUsecaseProvider = transcribeVoiceUsecaseProvider;
    this.submitChatRecordUsecaseProvider = submitChatRecordUsecaseProvider;
    this.evaluateAnswerUsecaseProvider = evaluateAnswerUsecaseProvider;
    this.chatCompleteUsecaseProvider = chatCompleteUsecaseProvider;
    this.metricTrackerProvider = metricTrackerProvider;
  }

  @Override
  public BookQuizViewModel get() {
    // Each call fetches all nine dependencies and builds a separate view model. The arguments
    // mirror newInstance's parameter order, and since all nine types differ, a mismatch fails to
    // compile rather than swapping values.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), evaluateAnswerUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so each call returns a separate factory
   * holding the same providers.
   */
  public static BookQuizViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BookQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      Provider<MetricTracker2> metricTrackerProvider) {
    return new BookQuizViewModelFactory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, evaluateAnswerUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  /**
   * Needs no provider: each argument goes straight to the BookQuizViewModel constructor in the
   * same order, so a caller that already holds every dependency can build the view model without a
   * Dagger graph.
   */
  public static BookQuizViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      BookQuizActivityDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase,
      TranscribeVoiceUsecase2 transcribeVoiceUsecase,
      SubmitChatRecordUsecase2 submitChatRecordUsecase, EvaluateAnswerUsecase evaluateAnswerUsecase,
      ChatCompleteUsecase chatCompleteUsecase, MetricTracker2 metricTracker) {
    return new BookQuizViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, evaluateAnswerUsecase, chatCompleteUsecase, metricTracker);
  }
}
