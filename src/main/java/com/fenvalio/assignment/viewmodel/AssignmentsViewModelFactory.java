/*
 * Creates an AssignmentsViewModel from a Context and an AssignmentRepository2, both resolved from
 * their providers only when get() runs, Context first. Each get() call returns a new view model;
 * this factory keeps no instance.
 */
package com.fenvalio.assignment.viewmodel;

import android.content.Context;

import com.fenvalio.assignment.repository.AssignmentRepository2;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentsViewModelFactory implements Factory<AssignmentsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AssignmentRepository2> repositoryProvider;

  public AssignmentsViewModelFactory(Provider<Context> contextProvider,
      Provider<AssignmentRepository2> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AssignmentsViewModelFactory create(Provider<Context> contextProvider,
      Provider<AssignmentRepository2> repositoryProvider) {
    return new AssignmentsViewModelFactory(contextProvider, repositoryProvider);
  }

  /**
   * Direct construction path with resolved arguments in the view model constructor's order, for
   * callers that already hold the dependencies.
   */
  public static AssignmentsViewModel newInstance(Context context, AssignmentRepository2 repository) {
    return new AssignmentsViewModel(context, repository);
  }

  @Override
  public AssignmentsViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }
}
