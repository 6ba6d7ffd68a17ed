/*
 * Creates AnswerQuestionViewModel instances from three providers: an Android Context, a
 * SavedStateHandle and a TranscribeRepository. The graph calls create once to wire the providers,
 * then get whenever a view model is needed; get resolves all three providers and passes the
 * results to newInstance, which calls the constructor.
 */
package spindle.speech.container.ui.answer_question;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import transcription.TranscribeRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class AnswerQuestionViewModelFactory implements Factory<AnswerQuestionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TranscribeRepository> repositoryProvider;

  public AnswerQuestionViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TranscribeRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnswerQuestionViewModel get() {
    // Providers are queried in constructor argument order on every call; none is cached here, so a
    // provider that returns new objects gives each view model its own.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static AnswerQuestionViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TranscribeRepository> repositoryProvider) {
    return new AnswerQuestionViewModelFactory(contextProvider, savedStateHandleProvider, repositoryProvider);
  }

  public static AnswerQuestionViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, TranscribeRepository repository) {
    // Direct construction path with already-resolved dependencies; argument order must match the
    // view model constructor.
    return new AnswerQuestionViewModel(context, savedStateHandle, repository);
  }
}
