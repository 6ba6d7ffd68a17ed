/*
 * Produces a fresh ReviewQuizViewModel on each get() call from nine stored Provider fields, asking
 * each Provider for a value in declared order. create() wraps a set of Providers in a new factory,
 * and newInstance() builds the ViewModel directly from plain values. Both get() and outside
 * callers reach the ViewModel constructor through newInstance(). The factory holds no state beyond
 * its final Provider fields.
 */
package com.jallelin.activity.review_quiz;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jallelin.activity.review_quiz.usecase.EvaluateAnswerUsecase;
import com.jallelin.activity.review_quiz.usecase.ReviewQuizActivityDetailUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase2;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2;

import app.stats.MetricTracker2;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Builds ReviewQuizViewModel from nine dependencies held as Provider values. The constructor, create(),
 * newInstance() and the ViewModel constructor take them in the same order. A new dependency must
 * go in at the same position in all four.
 */
@DaggerGenerated
public final class ReviewQuizViewModelFactory implements Factory<ReviewQuizViewModel> {
  /**
   * Each field is written once by the constructor and read on every get(), so the Provider decides
   * whether successive ViewModels share an instance or receive new ones.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Typed ReviewQuizActivityDetailUsecase despite the generic fetch name; it goes third into the
   * ViewModel constructor.
   */
  private final Provider<ReviewQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private final Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private final Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  /**
   * Passed seventh. It has no counterpart in the interview factory, which passes its own question
   * and response use cases at these positions instead.
   */
  private final Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider;

  private final Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  private final Provider<MetricTracker2> metricTrackerProvider;

  /**
   * Keeps the Providers as given and calls none of them, so building this factory creates no
   * dependencies, even if a Provider is null.
   */
  public ReviewQuizViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReviewQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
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

  /**
   * Arguments are evaluated left to right. A Provider that throws stops the call before any later
   * Provider runs and before a ViewModel exists. Two calls give two separate ViewModels.
   */
  @Override
  public ReviewQuizViewModel get() {
    // Every call asks each Provider for a value, in parameter order, and builds a new ViewModel.
    // Nothing is cached here.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), evaluateAnswerUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  /**
   * Returns a fresh factory on every call. It stores the given Provider values unchecked, so a null
   * only fails when get() runs.
   */
  public static ReviewQuizViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReviewQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      Provider<MetricTracker2> metricTrackerProvider) {
    // Forwards the nine arguments unchanged, in the constructor's order.
    return new ReviewQuizViewModelFactory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, evaluateAnswerUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  /**
   * Takes already-built values, so no Provider is consulted. Every call returns a new
   * ReviewQuizViewModel.
   */
  public static ReviewQuizViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      ReviewQuizActivityDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase,
      TranscribeVoiceUsecase2 transcribeVoiceUsecase,
      SubmitChatRecordUsecase2 submitChatRecordUsecase,
      EvaluateAnswerUsecase evaluateAnswerUsecase, ChatCompleteUsecase chatCompleteUsecase,
      MetricTracker2 metricTracker) {
    // The only construction site in this factory. Argument order here decides which value reaches
    // which ViewModel parameter.
    return new ReviewQuizViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, evaluateAnswerUsecase, chatCompleteUsecase, metricTracker);
  }
}
