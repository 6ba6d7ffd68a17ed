/*
 * Produces a new SaveRecentEntityUsecase on every get(), built from whatever AssignmentStore the
 * provider supplies at that moment. create wraps the constructor, and newInstance lets a caller
 * that holds a store build the use case without a provider.
 */
package com.fenvalio.bookshelf.view.mdl.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.recent.AssignmentStore;

@DaggerGenerated
public final class SaveRecentEntityUsecaseFactory implements Factory<SaveRecentEntityUsecase> {
  private final Provider<AssignmentStore> repositoryProvider;

  public SaveRecentEntityUsecaseFactory(Provider<AssignmentStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SaveRecentEntityUsecaseFactory create(Provider<AssignmentStore> repositoryProvider) {
    return new SaveRecentEntityUsecaseFactory(repositoryProvider);
  }

  public static SaveRecentEntityUsecase newInstance(AssignmentStore repository) {
    return new SaveRecentEntityUsecase(repository);
  }

  @Override
  public SaveRecentEntityUsecase get() {
    return newInstance(repositoryProvider.get());
  }
}
