/*
 * Dagger factory that builds a NoteViewModel from five dependencies, each taken from its own
 * provider: a Context, a FetchSpeakUpV4Usecase, a BookshelfRepository, a BookService and a
 * SavedStateHandle. Hilt binds SavedStateHandle in its view model component, the same component
 * NoteViewModelBinds is installed in. So the handle passed here belongs to the view model being
 * created. Each call to get builds a new view model.
 */
package com.fenvalio.note.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.bookshelf.repository.BookshelfRepository;
import com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase;
import com.fenvalio.rest.BookService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<FetchSpeakUpV4Usecase> useCaseProvider;

    private final Provider<BookshelfRepository> repositoryProvider;

    private final Provider<BookService> apiProvider;

    /**
     * Gives the saved state of the view model being built, so the view model can read arguments
     * and survive process recreation.
     */
    private final Provider<SavedStateHandle> savedStateProvider;

    public NoteViewModel_Factory(Provider<Context> contextProvider,
            Provider<FetchSpeakUpV4Usecase> useCaseProvider,
            Provider<BookshelfRepository> repositoryProvider, Provider<BookService> apiProvider,
            Provider<SavedStateHandle> savedStateProvider) {
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.savedStateProvider = savedStateProvider;
    }

    @Override
    public NoteViewModel get() {
        // Asks the providers in constructor order: context, use case, repository, service, then
        // saved state. If any provider throws, get stops before the view model is built.
        return newInstance(contextProvider.get(), useCaseProvider.get(), repositoryProvider.get(), apiProvider.get(), savedStateProvider.get());
    }

    /**
     * Only stores the five providers. No dependency is fetched until get is called.
     */
    public static NoteViewModel_Factory create(Provider<Context> contextProvider,
            Provider<FetchSpeakUpV4Usecase> useCaseProvider,
            Provider<BookshelfRepository> repositoryProvider, Provider<BookService> apiProvider,
            Provider<SavedStateHandle> savedStateProvider) {
        return new NoteViewModel_Factory(contextProvider, useCaseProvider, repositoryProvider, apiProvider, savedStateProvider);
    }

    /**
     * Builds the view model straight from dependencies the caller holds. The argument order must
     * match NoteViewModel's constructor.
     */
    public static NoteViewModel newInstance(Context context, FetchSpeakUpV4Usecase useCase,
            BookshelfRepository repository, BookService api, SavedStateHandle savedStateHandle) {
        return new NoteViewModel(context, useCase, repository, api, savedStateHandle);
    }
}
