package spindle.speech.container.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PageViewModel from a SavedStateHandle. A new instance is made on every get.
 */
@dagger.internal.DaggerGenerated
public final class PageViewModelFactory implements Factory<PageViewModel> {
  private final Provider<SavedStateHandle> viewModelStoreProvider;

  public PageViewModelFactory(Provider<SavedStateHandle> viewModelStoreProvider) {
    this.viewModelStoreProvider = viewModelStoreProvider;
  }

  @Override
  public PageViewModel get() {
    // Reads the SavedStateHandle from the provider each time; it is never stored here.
    return newInstance(viewModelStoreProvider.get());
  }

  public static PageViewModelFactory create(
      Provider<SavedStateHandle> viewModelStoreProvider) {
    return new PageViewModelFactory(viewModelStoreProvider);
  }

  public static PageViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PageViewModel(savedStateHandle);
  }
}
