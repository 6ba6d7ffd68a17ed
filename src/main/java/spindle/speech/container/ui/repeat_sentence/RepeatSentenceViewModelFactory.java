/*
 * Creates RepeatSentenceViewModel instances from three providers: an Android Context, a
 * SavedStateHandle and a PronounceRepository. The graph calls create once to wire the providers,
 * then get whenever a view model is needed; get resolves all three providers and passes the
 * results to newInstance, which calls the constructor.
 */
package spindle.speech.container.ui.repeat_sentence;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import speech.PronounceRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class RepeatSentenceViewModelFactory implements Factory<RepeatSentenceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PronounceRepository> repositoryProvider;

  public RepeatSentenceViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PronounceRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepeatSentenceViewModel get() {
    // Providers are queried in constructor argument order on every call; none is cached here, so a
    // provider that returns new objects gives each view model its own.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static RepeatSentenceViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PronounceRepository> repositoryProvider) {
    return new RepeatSentenceViewModelFactory(contextProvider, savedStateHandleProvider, repositoryProvider);
  }

  public static RepeatSentenceViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, PronounceRepository repository) {
    // Direct construction path with already-resolved dependencies; argument order must match the
    // view model constructor.
    return new RepeatSentenceViewModel(context, savedStateHandle, repository);
  }
}
