/*
 * Same pattern for SaveRecentStageUsecase. The constructor or create stores the AssignmentStore
 * provider, and get() resolves it and builds the use case through newInstance, keeping no
 * reference to the result.
 */
package com.fenvalio.bookshelf.view.mdl.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.recent.AssignmentStore;

@DaggerGenerated
public final class SaveRecentStageUsecaseFactory implements Factory<SaveRecentStageUsecase> {
  private final Provider<AssignmentStore> provider;

  public SaveRecentStageUsecaseFactory(Provider<AssignmentStore> provider) {
    this.provider = provider;
  }

  public static SaveRecentStageUsecaseFactory create(Provider<AssignmentStore> provider) {
    return new SaveRecentStageUsecaseFactory(provider);
  }

  public static SaveRecentStageUsecase newInstance(AssignmentStore repository) {
    return new SaveRecentStageUsecase(repository);
  }

  @Override
  public SaveRecentStageUsecase get() {
    return newInstance(provider.get());
  }
}
