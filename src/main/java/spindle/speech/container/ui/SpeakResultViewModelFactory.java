/*
 * Dagger factory that builds SpeakResultViewModel from a SavedStateHandle provider. get reads the
 * provider on every call, so each call returns a new view model with the handle the provider
 * supplies at that moment.
 */
package spindle.speech.container.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class SpeakResultViewModelFactory implements Factory<SpeakResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SpeakResultViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SpeakResultViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Wraps the provider for use by Dagger's generated graph.
   */
  public static SpeakResultViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SpeakResultViewModelFactory(savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold a SavedStateHandle construct the view model directly, bypassing
   * the provider.
   */
  public static SpeakResultViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SpeakResultViewModel(savedStateHandle);
  }
}
