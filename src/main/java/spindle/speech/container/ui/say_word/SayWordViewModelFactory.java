/*
 * Dagger factory for SayWordViewModel. It holds providers for a Context, a SavedStateHandle and a
 * TranscribeRepository, and each get() pulls a value from all three and builds a new view model
 * through newInstance.
 */
package spindle.speech.container.ui.say_word;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import transcription.TranscribeRepository;

@DaggerGenerated
public final class SayWordViewModelFactory implements Factory<SayWordViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<TranscribeRepository> repositoryProvider;

    public SayWordViewModelFactory(Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<TranscribeRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Nothing is cached: two get() calls build two separate view models, each with whatever its
     * providers return at that moment.
     */
    @Override
    public SayWordViewModel get() {
        return newInstance(this.contextProvider.get(), this.savedStateHandleProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Static alternative to the constructor; it returns a new factory on each call.
     */
    public static SayWordViewModelFactory create(Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<TranscribeRepository> repositoryProvider) {
        return new SayWordViewModelFactory(contextProvider, savedStateHandleProvider, repositoryProvider);
    }

    /**
     * Argument order must match the SayWordViewModel constructor; also usable directly when the
     * caller already holds the three values.
     */
    public static SayWordViewModel newInstance(Context context, SavedStateHandle savedStateHandle, TranscribeRepository repository) {
        return new SayWordViewModel(context, savedStateHandle, repository);
    }
}
