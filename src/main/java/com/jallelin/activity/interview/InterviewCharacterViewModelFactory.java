/*
 * Builds a new InterviewCharacterViewModel on each get() call. It takes one value from each of the
 * eleven stored Provider fields and passes them by position through newInstance() to the ViewModel
 * constructor. create() wraps a set of Providers in a factory. newInstance() serves callers that
 * already hold the plain values. The only state is the final Provider fields, so one factory can
 * be called repeatedly, and each call asks every Provider again.
 */
package com.jallelin.activity.interview;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jallelin.activity.interview.usecase.FetchInterviewResponseUsecase;
import com.jallelin.activity.interview.usecase.FetchRecommendedQuestionUsecase;
import com.jallelin.activity.interview.usecase.InterviewActivityDetailUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.CheckGrammarUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase2;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2;

import app.stats.MetricTracker2;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Builds InterviewCharacterViewModel from eleven dependencies held as Provider values. The constructor,
 * create(), newInstance() and the ViewModel constructor take them in the same order. Adding or
 * moving a dependency means changing all four at the same position, since the arguments pass
 * through by position and neighbouring ones can share a type.
 */
@DaggerGenerated
public final class InterviewCharacterViewModelFactory implements Factory<InterviewCharacterViewModel> {
  /**
   * Each Provider field is final and set once in the constructor. get() reads every one of them on
   * each call, so the ViewModel receives whatever that Provider returns at that moment, whether a
   * shared instance or a new one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Named after a fetch use case but typed InterviewActivityDetailUsecase; it is the third
   * argument to the ViewModel, so match it by type and position, not by name.
   */
  private final Provider<InterviewActivityDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private final Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private final Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  /**
   * Typed FetchRecommendedQuestionUsecase and passed seventh, between the response-submitting and
   * interview-response use cases.
   */
  private final Provider<FetchRecommendedQuestionUsecase> fetchSuggestedQuestionUsecaseProvider;

  private final Provider<FetchInterviewResponseUsecase> fetchInterviewResponseUsecaseProvider;

  private final Provider<CheckGrammarUsecase> checkGrammarUsecaseProvider;

  private final Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  private final Provider<MetricTracker2> metricTrackerProvider;

  /**
   * Stores the Providers without calling them, so no dependency is built until get() runs, and a
   * null Provider is accepted here without complaint.
   */
  public InterviewCharacterViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterviewActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      Provider<FetchRecommendedQuestionUsecase> fetchSuggestedQuestionUsecaseProvider,
      Provider<FetchInterviewResponseUsecase> fetchInterviewResponseUsecaseProvider,
      Provider<CheckGrammarUsecase> checkGrammarUsecaseProvider,
      Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      Provider<MetricTracker2> metricTrackerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchActivityDetailUsecaseProvider = fetchActivityDetailUsecaseProvider;
    this.synthesizeVoiceUsecaseProvider = synthesizeVoiceUsecaseProvider;
    this.transcribeVoiceUsecaseProvider = transcribeVoiceUsecaseProvider;
    this.submitChatRecordUsecaseProvider = submitChatRecordUsecaseProvider;
    this.fetchSuggestedQuestionUsecaseProvider = fetchSuggestedQuestionUsecaseProvider;
    this.fetchInterviewResponseUsecaseProvider = fetchInterviewResponseUsecaseProvider;
    this.checkGrammarUsecaseProvider = checkGrammarUsecaseProvider;
    this.chatCompleteUsecaseProvider = chatCompleteUsecaseProvider;
    this.metricTrackerProvider = metricTrackerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so if one Provider throws, the Providers after it
   * are never called and no ViewModel is built. For example, two get() calls return two distinct
   * ViewModels, each holding whatever SavedStateHandle its Provider returned for that call.
   */
  @Override
  public InterviewCharacterViewModel get() {
    // Every call asks each Provider for a value, in parameter order, and builds a new ViewModel.
    // Nothing is cached here, so keeping one instance per screen is up to the caller.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), fetchSuggestedQuestionUsecaseProvider.get(), fetchInterviewResponseUsecaseProvider.get(), checkGrammarUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  /**
   * Returns a fresh factory on every call. It holds the given Provider values without checking them, so
   * a null only fails later, when get() runs.
   */
  public static InterviewCharacterViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterviewActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      Provider<FetchRecommendedQuestionUsecase> fetchSuggestedQuestionUsecaseProvider,
      Provider<FetchInterviewResponseUsecase> fetchInterviewResponseUsecaseProvider,
      Provider<CheckGrammarUsecase> checkGrammarUsecaseProvider,
      Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      Provider<MetricTracker2> metricTrackerProvider) {
    // Only forwards the eleven arguments, in the same order, to the public constructor.
    return new InterviewCharacterViewModelFactory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, fetchSuggestedQuestionUsecaseProvider, fetchInterviewResponseUsecaseProvider, checkGrammarUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  /**
   * Skips the Providers entirely: the caller hands in ready values, and each call constructs a
   * fresh ViewModel with no checks added here.
   */
  public static InterviewCharacterViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, InterviewActivityDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase,
      TranscribeVoiceUsecase2 transcribeVoiceUsecase,
      SubmitChatRecordUsecase2 submitChatRecordUsecase,
      FetchRecommendedQuestionUsecase fetchSuggestedQuestionUsecase,
      FetchInterviewResponseUsecase fetchInterviewResponseUsecase,
      CheckGrammarUsecase checkGrammarUsecase, ChatCompleteUsecase chatCompleteUsecase,
      MetricTracker2 metricTracker) {
    // Both get() and direct callers of newInstance() reach the ViewModel constructor only through
    // this line, so the argument order here is what binds each value to its parameter.
    return new InterviewCharacterViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, fetchSuggestedQuestionUsecase, fetchInterviewResponseUsecase, checkGrammarUsecase, chatCompleteUsecase, metricTracker);
  }
}
