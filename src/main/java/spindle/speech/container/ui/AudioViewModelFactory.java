/*
 * Dagger factory that builds AudioViewModel from a Context provider, reading the provider on every
 * get so each call yields a new view model.
 */
package spindle.speech.container.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class AudioViewModelFactory implements Factory<AudioViewModel> {
  private final Provider<Context> contextProvider;

  public AudioViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioViewModel get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create wraps a provider, while newInstance serves callers that already hold a Context.
   */
  public static AudioViewModelFactory create(Provider<Context> contextProvider) {
    return new AudioViewModelFactory(contextProvider);
  }

  public static AudioViewModel newInstance(Context context) {
    return new AudioViewModel(context);
  }
}
