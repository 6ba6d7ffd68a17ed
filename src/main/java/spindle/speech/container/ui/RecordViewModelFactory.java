/*
 * Dagger factory that builds RecordViewModel from a Context provider. It reads the provider on
 * every get, so each call returns a new view model.
 */
package spindle.speech.container.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class RecordViewModelFactory implements Factory<RecordViewModel> {
  private final Provider<Context> contextProvider;

  public RecordViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordViewModel get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create wraps a provider, while newInstance serves callers that already hold a Context.
   */
  public static RecordViewModelFactory create(Provider<Context> contextProvider) {
    return new RecordViewModelFactory(contextProvider);
  }

  public static RecordViewModel newInstance(Context context) {
    return new RecordViewModel(context);
  }
}
