/*
 * Builds SpeakMessageViewModel instances: each get() pulls a SynthesizeVoiceUsecase2 from its
 * provider and passes it to the constructor through newInstance.
 */
package com.jallelin.modal;

import com.jallelin.speech.usecase.SynthesizeVoiceUsecase2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SpeakMessageViewModel_Factory implements Factory<SpeakMessageViewModel> {
  /**
   * Held as a Provider, not a value, so the dependency is resolved on each get() rather than when
   * the factory is built.
   */
  private final Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  public SpeakMessageViewModel_Factory(
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider) {
    this.synthesizeVoiceUsecaseProvider = synthesizeVoiceUsecaseProvider;
  }

  public static SpeakMessageViewModel_Factory create(
      Provider<SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider) {
    return new SpeakMessageViewModel_Factory(synthesizeVoiceUsecaseProvider);
  }

  /**
   * Constructs directly from a given dependency, with no provider lookup.
   */
  public static SpeakMessageViewModel newInstance(
      SynthesizeVoiceUsecase2 synthesizeVoiceUsecase) {
    return new SpeakMessageViewModel(synthesizeVoiceUsecase);
  }

  @Override
  public SpeakMessageViewModel get() {
    return newInstance(synthesizeVoiceUsecaseProvider.get());
  }
}
