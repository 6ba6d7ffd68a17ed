/*
 * Builds StageChooseViewModel from an OpenBookUsecase, a Context, a FetchSpeakUpV4Usecase and a
 * SavedStateHandle. Each get() pulls one value from each of the four providers and passes them to
 * newInstance in that order. create is a static alias for the constructor. newInstance lets a
 * caller that already holds the four values skip the providers.
 */
package com.fenvalio.bookshelf.view.chooser;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.bookshelf.OpenBookUsecase;

import com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StageChooseViewModelFactory implements Factory<StageChooseViewModel> {
  private final Provider<OpenBookUsecase> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FetchSpeakUpV4Usecase> useCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StageChooseViewModelFactory(Provider<OpenBookUsecase> repositoryProvider,
      Provider<Context> contextProvider, Provider<FetchSpeakUpV4Usecase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static StageChooseViewModelFactory create(
      Provider<OpenBookUsecase> repositoryProvider, Provider<Context> contextProvider,
      Provider<FetchSpeakUpV4Usecase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StageChooseViewModelFactory(repositoryProvider, contextProvider, useCaseProvider, savedStateHandleProvider);
  }

  public static StageChooseViewModel newInstance(OpenBookUsecase repository, Context context,
      FetchSpeakUpV4Usecase useCase, SavedStateHandle savedStateHandle) {
    return new StageChooseViewModel(repository, context, useCase, savedStateHandle);
  }

  @Override
  public StageChooseViewModel get() {
    // Nothing is cached here: two calls give two view models. Whether they share dependencies
    // depends only on how each provider is scoped.
    return newInstance(repositoryProvider.get(), contextProvider.get(), useCaseProvider.get(), savedStateHandleProvider.get());
  }
}
