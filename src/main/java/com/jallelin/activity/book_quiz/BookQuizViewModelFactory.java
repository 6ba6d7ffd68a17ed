package com.jallelin.activity.book_quiz;

import android.content.Context;

import androidx.lifecycle.p0_2;

import com.jallelin.activity.book_quiz.usecase.BookQuizDetailUsecase;
import com.jallelin.activity.book_quiz.usecase.EvaluateAnswerUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase2;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2;

import dagger.internal.e_2;
import dagger.internal.h_2;

import app.stats.MetricTracker2;

import u7.c_2;

/**
 * Builds a new BookQuizViewModel on each get(). Dependencies are resolved from the nine providers
 * at that moment, not when the factory is created.
 */
@e_2
public final class BookQuizViewModelFactory implements h_2<BookQuizViewModel> {
  private final c_2<Context> contextProvider;

  private final c_2<p0_2> savedStateHandleProvider;

  private final c_2<BookQuizDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final c_2<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private final c_2<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private final c_2<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  private final c_2<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider;

  private final c_2<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  private final c_2<MetricTracker2> metricTrackerProvider;

  /**
   * Only stores the providers. None of them is called until get() runs, so a missing or failing
   * dependency surfaces then, not here.
   */
  public BookQuizViewModelFactory(c_2<Context> contextProvider,
      c_2<p0_2> savedStateHandleProvider,
      c_2<BookQuizDetailUsecase> fetchActivityDetailUsecaseProvider,
      c_2<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      c_2<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      c_2<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      c_2<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      c_2<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      c_2<MetricTracker2> metricTrackerProvider) {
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
    // Arguments follow newInstance and the BookQuizViewModel constructor in the same order. All
    // nine types differ, so a swapped argument fails to compile rather than passing the wrong
    // object.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), evaluateAnswerUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor, for wiring code that holds providers and wants a factory
   * without calling new.
   */
  public static BookQuizViewModelFactory create(c_2<Context> contextProvider,
      c_2<p0_2> savedStateHandleProvider,
      c_2<BookQuizDetailUsecase> fetchActivityDetailUsecaseProvider,
      c_2<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      c_2<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      c_2<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      c_2<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      c_2<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      c_2<MetricTracker2> metricTrackerProvider) {
    return new BookQuizViewModelFactory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, evaluateAnswerUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  /**
   * For callers that already hold resolved instances. It skips the providers entirely and passes
   * each value to the constructor unchanged.
   */
  public static BookQuizViewModel newInstance(Context context, p0_2 savedStateHandle,
      BookQuizDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase,
      TranscribeVoiceUsecase2 transcribeVoiceUsecase,
      SubmitChatRecordUsecase2 submitChatRecordUsecase, EvaluateAnswerUsecase evaluateAnswerUsecase,
      ChatCompleteUsecase chatCompleteUsecase, MetricTracker2 metricTracker) {
    return new BookQuizViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, evaluateAnswerUsecase, chatCompleteUsecase, metricTracker);
  }
}
