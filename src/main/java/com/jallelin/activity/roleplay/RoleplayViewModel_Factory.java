/*
 * Assembles a RoleplayViewModel from ten dependencies: a Context, a SavedStateHandle, seven use
 * cases and a MetricTracker2, each held as a provider. The constructor only stores providers, so
 * nothing is built until get. get asks every provider afresh and passes the results to newInstance
 * in a fixed order. create is a static route to the constructor. newInstance is the one place that
 * maps arguments to RoleplayViewModel constructor positions.
 */
package com.jallelin.activity.roleplay;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jallelin.activity.roleplay.usecase.FetchRoleplayResponseUsecase;
import com.jallelin.activity.roleplay.usecase.RoleplayActivityDetailUsecase;
import com.jallelin.service.usecase.ChatCompleteUsecase;
import com.jallelin.service.usecase.CheckGrammarUsecase;
import com.jallelin.service.usecase.SubmitChatRecordUsecase2;
import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;
import com.jallelin.speech.usecase.TranscribeVoiceUsecase2;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import app.stats.MetricTracker2;

@DaggerGenerated
public final class RoleplayViewModel_Factory implements Factory<RoleplayViewModel> {
  /**
   * Which Context arrives here is decided by the component binding, not by this factory.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds the RoleplayActivityDetailUsecase that becomes the third constructor argument.
   */
  private final javax.inject.Provider<RoleplayActivityDetailUsecase> fetchActivityDetailUsecaseProvider;

  private final javax.inject.Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private final javax.inject.Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private final javax.inject.Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  private final javax.inject.Provider<FetchRoleplayResponseUsecase> fetchRoleplayResponseUsecaseProvider;

  private final javax.inject.Provider<CheckGrammarUsecase> checkGrammarUsecaseProvider;

  private final javax.inject.Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider;

  /**
   * Last of the ten providers; its value is the final constructor argument.
   */
  private final javax.inject.Provider<MetricTracker2> metricTrackerProvider;

  /**
   * Providers are stored without being called, so a factory can be built before any dependency
   * exists.
   */
  public RoleplayViewModel_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<RoleplayActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      javax.inject.Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      javax.inject.Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      javax.inject.Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      javax.inject.Provider<FetchRoleplayResponseUsecase> fetchRoleplayResponseUsecaseProvider,
      javax.inject.Provider<CheckGrammarUsecase> checkGrammarUsecaseProvider,
      javax.inject.Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      javax.inject.Provider<MetricTracker2> metricTrackerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchActivityDetailUsecaseProvider = fetchActivityDetailUsecaseProvider;
    this.synthesizeVoiceUsecaseProvider = synthesizeVoiceUsecaseProvider;
    this.transcribeVoiceUsecaseProvider = transcribeVoiceUsecaseProvider;
    this.submitChatRecordUsecaseProvider = submitChatRecordUsecaseProvider;
    this.fetchRoleplayResponseUsecaseProvider = fetchRoleplayResponseUsecaseProvider;
    this.checkGrammarUsecaseProvider = checkGrammarUsecaseProvider;
    this.chatCompleteUsecaseProvider = chatCompleteUsecaseProvider;
    this.metricTrackerProvider = metricTrackerProvider;
  }

  @Override
  public RoleplayViewModel get() {
    // Each call queries all ten providers, so a second get yields a new view model with whatever
    // fresh or shared dependencies the bindings give; the argument order must match newInstance.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchActivityDetailUsecaseProvider.get(), synthesizeVoiceUsecaseProvider.get(), transcribeVoiceUsecaseProvider.get(), submitChatRecordUsecaseProvider.get(), fetchRoleplayResponseUsecaseProvider.get(), checkGrammarUsecaseProvider.get(), chatCompleteUsecaseProvider.get(), metricTrackerProvider.get());
  }

  public static RoleplayViewModel_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<RoleplayActivityDetailUsecase> fetchActivityDetailUsecaseProvider,
      javax.inject.Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider,
      javax.inject.Provider<TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider,
      javax.inject.Provider<SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider,
      javax.inject.Provider<FetchRoleplayResponseUsecase> fetchRoleplayResponseUsecaseProvider,
      javax.inject.Provider<CheckGrammarUsecase> checkGrammarUsecaseProvider,
      javax.inject.Provider<ChatCompleteUsecase> chatCompleteUsecaseProvider,
      javax.inject.Provider<MetricTracker2> metricTrackerProvider) {
    // Forwards the providers in exactly the constructor's order.
    return new RoleplayViewModel_Factory(contextProvider, savedStateHandleProvider, fetchActivityDetailUsecaseProvider, synthesizeVoiceUsecaseProvider, transcribeVoiceUsecaseProvider, submitChatRecordUsecaseProvider, fetchRoleplayResponseUsecaseProvider, checkGrammarUsecaseProvider, chatCompleteUsecaseProvider, metricTrackerProvider);
  }

  public static RoleplayViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      RoleplayActivityDetailUsecase fetchActivityDetailUsecase,
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase,
      TranscribeVoiceUsecase2 transcribeVoiceUsecase,
      SubmitChatRecordUsecase2 submitChatRecordUsecase,
      FetchRoleplayResponseUsecase fetchRoleplayResponseUsecase,
      CheckGrammarUsecase checkGrammarUsecase, ChatCompleteUsecase chatCompleteUsecase,
      MetricTracker2 metricTracker) {
    // The RoleplayViewModel constructor must take these ten values in this order; changing its
    // signature means changing this call, get and the parameter lists above.
    return new RoleplayViewModel(context, savedStateHandle, fetchActivityDetailUsecase, synthesizeVoiceUsecase, transcribeVoiceUsecase, submitChatRecordUsecase, fetchRoleplayResponseUsecase, checkGrammarUsecase, chatCompleteUsecase, metricTracker);
  }
}
