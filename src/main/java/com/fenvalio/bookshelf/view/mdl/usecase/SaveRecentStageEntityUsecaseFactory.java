/*
 * Wraps one AssignmentStore provider and turns each get() into a new SaveRecentStageEntityUsecase.
 * The provider is read on each call rather than once at construction, so a provider that builds
 * new stores yields use cases with distinct stores.
 */
package com.fenvalio.bookshelf.view.mdl.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.recent.AssignmentStore;

@DaggerGenerated
public final class SaveRecentStageEntityUsecaseFactory implements Factory<SaveRecentStageEntityUsecase> {
  private final Provider<AssignmentStore> provider;

  public SaveRecentStageEntityUsecaseFactory(Provider<AssignmentStore> provider) {
    this.provider = provider;
  }

  public static SaveRecentStageEntityUsecaseFactory create(Provider<AssignmentStore> provider) {
    return new SaveRecentStageEntityUsecaseFactory(provider);
  }

  public static SaveRecentStageEntityUsecase newInstance(AssignmentStore repository) {
    return new SaveRecentStageEntityUsecase(repository);
  }

  @Override
  public SaveRecentStageEntityUsecase get() {
    return newInstance(provider.get());
  }
}
