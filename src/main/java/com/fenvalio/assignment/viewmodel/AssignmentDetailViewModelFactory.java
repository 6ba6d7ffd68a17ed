/*
 * Creates an AssignmentDetailViewModel from a Context, a SavedStateHandle and an
 * AssignmentRepository2. The three providers are stored at construction and read only in get(), in
 * that order, so the SavedStateHandle is whatever its provider returns at the moment of the call.
 * Each call returns a new view model and nothing is cached.
 */
package com.fenvalio.assignment.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.assignment.repository.AssignmentRepository2;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentDetailViewModelFactory implements Factory<AssignmentDetailViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SavedStateHandle that get() hands to the view model as its second argument.
   */
  private final Provider<SavedStateHandle> viewModelStoreOwnerProvider;

  private final Provider<AssignmentRepository2> repositoryProvider;

  public AssignmentDetailViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> viewModelStoreOwnerProvider,
      Provider<AssignmentRepository2> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AssignmentDetailViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> viewModelStoreOwnerProvider,
      Provider<AssignmentRepository2> repositoryProvider) {
    return new AssignmentDetailViewModelFactory(contextProvider, viewModelStoreOwnerProvider, repositoryProvider);
  }

  /**
   * Direct construction path with arguments that are already resolved; the order mirrors the view
   * model constructor.
   */
  public static AssignmentDetailViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      AssignmentRepository2 repository) {
    return new AssignmentDetailViewModel(context, savedStateHandle, repository);
  }

  @Override
  public AssignmentDetailViewModel get() {
    return newInstance(contextProvider.get(), viewModelStoreOwnerProvider.get(), repositoryProvider.get());
  }
}
