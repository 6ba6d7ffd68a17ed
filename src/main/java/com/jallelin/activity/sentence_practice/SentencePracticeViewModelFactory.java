/*
 * Dagger factory that assembles a SentencePracticeViewModel from eleven dependencies: a Context, a
 * SavedStateHandle, eight usecases for activity details, voice synthesis and transcription, chat
 * record submission, answer evaluation, related-question generation, chat responses and chat
 * completion, plus a metric tracker. The constructor only stores providers. Nothing is built until
 * get(), which pulls one value from every provider and forwards them to newInstance, the single
 * place that calls the view model's constructor. create is the static entry that Dagger wiring
 * uses to obtain the factory itself.
 */
package com.jallelin.activity.sentence_practice;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jallelin.activity.sentence_practice.usecase.EvaluateAnswerUsecase;
import com.jallelin.activity.sentence_practice.usecase.FetchChatResponseUsecase;
import com.jallelin.activity.sentence_practice.usecase.GenerateRelatedQuestionUsecase;
import com.jallelin.activity.sentence_practice.usecase.SentencePracticeActivityDetailUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase2;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SentencePracticeViewModelFactory implements Factory<SentencePracticeViewModel> {
  /**
   * Each field holds a provider, not a value, so building the factory creates none of the
   * usecases. Every dependency is resolved only when a view model is actually requested.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * The SavedStateHandle is supplied per view model by the view-model component, which is why it
   * arrives through a provider like the usecases do.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<SentencePracticeActivityDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final javax.inject.Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private final javax.inject.Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private final javax.inject.Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  private final javax.inject.Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider;

  private final javax.inject.Provider<GenerateRelatedQuestionUsecase> generateRelatedQuestionUsecaseProvider;

  private final javax.inject.Provider<FetchChatResponseUsecase> fetchChatResponseUsecaseProvider;

  private final javax.inject.Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  private final javax.inject.Provider<app.stats.MetricTracker2> metricTrackerProvider;

  public SentencePracticeViewModelFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SentencePracticeActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      javax.inject.Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      javax.inject.Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      javax.inject.Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      javax.inject.Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      javax.inject.Provider<GenerateRelatedQuestionUsecase> generateRelatedQuestionUsecaseProvider,
      javax.inject.Provider<FetchChatResponseUsecase> fetchChatResponseUsecaseProvider,
      javax.inject.Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      javax.inject.Provider<app.stats.MetricTracker2> metricTrackerProvider) {
    // The providers are stored in the same order as the view model's constructor parameters. get()
    // relies on that order when it forwards them.
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchActivityDetailUsecaseProvider = fetchActivityDetailUsecaseProvider;
    this.synthesizeVoiceUsecaseProvider = synthesizeVoiceUsecaseProvider;
    this.transcribeVoiceUsecaseProvider = transcribeVoiceUsecaseProvider;
    this.submitChatRecordUsecaseProvider = submitChatRecordUsecaseProvider;
    this.evaluateAnswerUsecaseProvider = evaluateAnswerUsecaseProvider;
    this.generateRelatedQuestionUsecaseProvider = generateRelatedQuestionUsecaseProvider;
    this.fetchChatResponseUsecaseProvider = fetchChatResponseUsecaseProvider;
    this.chatCompleteUsecaseProvider = chatCompleteUsecaseProvider;
    this.metricTrackerProvider = metricTrackerProvider;
  }

  @Override
  public SentencePracticeViewModel get() {
    // Every call queries all eleven providers again and returns a new view model. Whether the view
    // models share a usecase instance depends only on how each provider is scoped, not on this
    // factory.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), evaluateAnswerUsecaseProvider.get(), generateRelatedQuestionUsecaseProvider.get(), fetchChatResponseUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  /**
   * Same eleven providers, in the same order as the constructor. create adds no caching, so each
   * call yields a separate factory.
   */
  public static SentencePracticeViewModelFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SentencePracticeActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      javax.inject.Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      javax.inject.Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      javax.inject.Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      javax.inject.Provider<EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider,
      javax.inject.Provider<GenerateRelatedQuestionUsecase> generateRelatedQuestionUsecaseProvider,
      javax.inject.Provider<FetchChatResponseUsecase> fetchChatResponseUsecaseProvider,
      javax.inject.Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      javax.inject.Provider<app.stats.MetricTracker2> metricTrackerProvider) {
    return new SentencePracticeViewModelFactory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, evaluateAnswerUsecaseProvider, generateRelatedQuestionUsecaseProvider, fetchChatResponseUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  /**
   * Keeps construction in one method so that get() and any direct caller pass arguments in exactly
   * the view model's parameter order. A change to the constructor signature must be mirrored here
   * and in get().
   */
  public static SentencePracticeViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      SentencePracticeActivityDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase,
      TranscribeVoiceUsecase2 transcribeVoiceUsecase,
      SubmitChatRecordUsecase2 submitChatRecordUsecase,
      EvaluateAnswerUsecase evaluateAnswerUsecase,
      GenerateRelatedQuestionUsecase generateRelatedQuestionUsecase,
      FetchChatResponseUsecase fetchChatResponseUsecase, ChatCompleteUsecase chatCompleteUsecase,
      app.stats.MetricTracker2 metricTracker) {
    return new SentencePracticeViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, evaluateAnswerUsecase, generateRelatedQuestionUsecase, fetchChatResponseUsecase, chatCompleteUsecase, metricTracker);
  }
}
