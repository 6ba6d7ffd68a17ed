package com.jallelin.activity.review_quiz;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jallelin.activity.review_quiz.usecase.EvaluateAnswerUsecase;
import com.jallelin.activity.review_quiz.usecase.ReviewQuizActivityDetailUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase;

import stats.MetricTracker;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds ReviewQuizViewModel from nine dependencies held as c_2 values. The constructor, create(),
 * newInstance() and the ViewModel constructor take them in the same order. A new dependency must
 * go in at the same position in all four.
 */
@e_2
public final class ReviewQuizViewModelFactory implements Factory<ReviewQuizViewModel> {
  private final c_2<Context> contextProvider;

  private final c_2<SavedStateHandle> savedStateHandleProvider;

  private final c_2<ReviewQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final c_2<SynthesizeVoiceUsecase> synthesizeVoiceUsecaseProvider;

  private final c_2<TranscribeVoiceUsecase> transcribeVoiceUsecaseProvider;

  private final c_2<SubmitChatRecordUsecase> submitChatRecordUsecaseProvider;

  private final c_2<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider;

  private final c_2<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  private final c_2<MetricTracker> metricTrackerProvider;

  public ReviewQuizViewModelFactory(c_2<Context> contextProvider,
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<ReviewQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      c_2<SynthesizeVoiceUsecase> synthesizeVoiceUsecaseProvider,
      c_2<TranscribeVoiceUsecase> transcribeVoiceUsecaseProvider,
      c_2<SubmitChatRecordUsecase> submitChatRecordUsecaseProvider,
      c_2<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      c_2<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      c_2<MetricTracker> metricTrackerProvider) {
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
  public ReviewQuizViewModel get() {
    // Every call asks each c_2 for a value, in parameter order, and builds a new ViewModel.
    // Nothing is cached here.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), evaluateAnswerUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  /**
   * Returns a fresh factory on every call. It stores the given c_2 values unchecked, so a null
   * only fails when get() runs.
   */
  public static ReviewQuizViewModelFactory create(c_2<Context> contextProvider,
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<ReviewQuizActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      c_2<SynthesizeVoiceUsecase> synthesizeVoiceUsecaseProvider,
      c_2<TranscribeVoiceUsecase> transcribeVoiceUsecaseProvider,
      c_2<SubmitChatRecordUsecase> submitChatRecordUsecaseProvider,
      c_2<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      c_2<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      c_2<MetricTracker> metricTrackerProvider) {
    return new ReviewQuizViewModelFactory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, evaluateAnswerUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  /**
   * Static, so callers with the resolved dependencies can build the ViewModel without a factory.
   * The arguments pass through unchecked.
   */
  public static ReviewQuizViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      ReviewQuizActivityDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase synthesizeVoiceUsecase,
      TranscribeVoiceUsecase transcribeVoiceUsecase,
      SubmitChatRecordUsecase submitChatRecordUsecase,
      EvaluateAnswerUsecase evaluateAnswerUsecase, ChatCompleteUsecase chatCompleteUsecase,
      MetricTracker metricTracker) {
    return new ReviewQuizViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, evaluateAnswerUsecase, chatCompleteUsecase, metricTracker);
  }
}
