/*
 * Dagger factory that builds a SpeechViewModel from a SavedStateHandle, a Context, a
 * BookshelfRepository and a BookService, each taken from its own provider. Hilt binds
 * SavedStateHandle in its view model component, the same component SpeechViewModelBinds is
 * installed in. Each call to get builds a new view model.
 */
package com.fenvalio.recording;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.bookshelf.repository.BookshelfRepository;
import com.fenvalio.rest.BookService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SpeechViewModel_Factory implements Factory<SpeechViewModel> {
    /**
     * Saved state comes first here, matching SpeechViewModel's constructor, while
     * NoteViewModel_Factory takes it last. Argument order must follow each view model's own
     * constructor.
     */
    private final Provider<SavedStateHandle> savedStateProvider;

    private final Provider<Context> contextProvider;

    private final Provider<BookshelfRepository> repositoryProvider;

    private final Provider<BookService> apiProvider;

    public SpeechViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
            Provider<Context> contextProvider, Provider<BookshelfRepository> repositoryProvider,
            Provider<BookService> apiProvider) {
        this.savedStateProvider = savedStateProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SpeechViewModel get() {
        // Asks the providers in constructor order: saved state, context, repository, then service.
        // If any provider throws, get stops before the view model exists.
        return newInstance(savedStateProvider.get(), contextProvider.get(), repositoryProvider.get(), apiProvider.get());
    }

    /**
     * Only stores the four providers. No dependency is fetched until get is called.
     */
    public static SpeechViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
            Provider<Context> contextProvider, Provider<BookshelfRepository> repositoryProvider,
            Provider<BookService> apiProvider) {
        return new SpeechViewModel_Factory(savedStateProvider, contextProvider, repositoryProvider, apiProvider);
    }

    /**
     * Builds the view model straight from dependencies the caller already holds, in the same order
     * as the constructor.
     */
    public static SpeechViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
            BookshelfRepository repository, BookService api) {
        return new SpeechViewModel(savedStateHandle, context, repository, api);
    }
}
