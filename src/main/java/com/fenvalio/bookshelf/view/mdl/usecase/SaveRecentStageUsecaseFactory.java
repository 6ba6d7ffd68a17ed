package com.fenvalio.bookshelf.view.mdl.usecase;

import dagger.internal.e_2;
import dagger.internal.h_2;

import inject.Provider;

import app.recent.AssignmentStore;

/**
 * Same shape as the other AssignmentStore-backed factories; only the type it builds differs.
 */
@e_2
public final class SaveRecentStageUsecaseFactory implements h_2<SaveRecentStageUsecase> {
  private final Provider<AssignmentStore> provider;

  public SaveRecentStageUsecaseFactory(Provider<AssignmentStore> provider) {
    this.provider = provider;
  }

  public static SaveRecentStageUsecaseFactory create(Provider<AssignmentStore> provider) {
    return new SaveRecentStageUsecaseFactory(provider);
  }

  /**
   * Use this when a store is already at hand, so no provider wrapper is needed.
   */
  public static SaveRecentStageUsecase newInstance(AssignmentStore repository) {
    return new SaveRecentStageUsecase(repository);
  }

  @Override
  public SaveRecentStageUsecase get() {
    // Nothing is memoized; each get() yields a separate instance.
    return newInstance(provider.get());
  }
}
