/*
 * Builds GetStageByAssignmentUsecase around an AssignmentStore. get() reads the store from its
 * provider each time and passes it to newInstance, which calls the constructor. The three
 * save-recent factories beside it follow the same shape with the same single AssignmentStore
 * provider.
 */
package com.fenvalio.bookshelf.view.mdl.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.recent.AssignmentStore;

@DaggerGenerated
public final class GetStageByAssignmentUsecaseFactory implements Factory<GetStageByAssignmentUsecase> {
  private final Provider<AssignmentStore> repositoryProvider;

  public GetStageByAssignmentUsecaseFactory(Provider<AssignmentStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetStageByAssignmentUsecaseFactory create(Provider<AssignmentStore> repositoryProvider) {
    return new GetStageByAssignmentUsecaseFactory(repositoryProvider);
  }

  public static GetStageByAssignmentUsecase newInstance(AssignmentStore repository) {
    return new GetStageByAssignmentUsecase(repository);
  }

  @Override
  public GetStageByAssignmentUsecase get() {
    return newInstance(repositoryProvider.get());
  }
}
