package com.fenvalio.assignment.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.assignment.repository.AssignmentRepository2;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

@e_2
public final class AssignmentDetailViewModelFactory implements Factory<AssignmentDetailViewModel> {
  private final c_2<Context> contextProvider;

  /**
   * Supplies the SavedStateHandle passed as the view model's second argument.
   */
  private final c_2<SavedStateHandle> viewModelStoreOwnerProvider;

  private final c_2<AssignmentRepository2> repositoryProvider;

  public AssignmentDetailViewModelFactory(c_2<Context> contextProvider,
      c_2<SavedStateHandle> viewModelStoreOwnerProvider,
      c_2<AssignmentRepository2> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AssignmentDetailViewModelFactory create(c_2<Context> contextProvider,
      c_2<SavedStateHandle> viewModelStoreOwnerProvider,
      c_2<AssignmentRepository2> repositoryProvider) {
    return new AssignmentDetailViewModelFactory(contextProvider, viewModelStoreOwnerProvider, repositoryProvider);
  }

  /**
   * Lets callers build the view model from ready values without providers.
   */
  public static AssignmentDetailViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      AssignmentRepository2 repository) {
    return new AssignmentDetailViewModel(context, savedStateHandle, repository);
  }

  @Override
  public AssignmentDetailViewModel get() {
    // Builds a new view model on every call, in constructor order: context, SavedStateHandle,
    // repository.
    return newInstance(contextProvider.get(), viewModelStoreOwnerProvider.get(), repositoryProvider.get());
  }
}
