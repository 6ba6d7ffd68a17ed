package com.fenvalio.assignment.viewmodel;

import android.content.Context;

import com.fenvalio.assignment.repository.AssignmentRepository2;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

@e_2
public final class AssignmentsViewModelFactory implements Factory<AssignmentsViewModel> {
  private final c_2<Context> contextProvider;

  private final c_2<AssignmentRepository2> repositoryProvider;

  public AssignmentsViewModelFactory(c_2<Context> contextProvider,
      c_2<AssignmentRepository2> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AssignmentsViewModelFactory create(c_2<Context> contextProvider,
      c_2<AssignmentRepository2> repositoryProvider) {
    return new AssignmentsViewModelFactory(contextProvider, repositoryProvider);
  }

  /**
   * Builds the view model from ready values without providers.
   */
  public static AssignmentsViewModel newInstance(Context context, AssignmentRepository2 repository) {
    return new AssignmentsViewModel(context, repository);
  }

  @Override
  public AssignmentsViewModel get() {
    // Builds a new view model on every call, passing context then repository as the constructor
    // expects.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }
}
