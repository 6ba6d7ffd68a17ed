/*
 * Dagger factory that builds PageViewModel from a SavedStateHandle provider. get reads the
 * provider each time, so every call yields a new view model with whatever handle the provider
 * supplies.
 */
package spindle.speech.container.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class PageViewModelFactory implements Factory<PageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PageViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PageViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Wraps the provider for Dagger's generated graph.
   */
  public static PageViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PageViewModelFactory(savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold a SavedStateHandle build the view model without a provider.
   */
  public static PageViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PageViewModel(savedStateHandle);
  }
}
