/*
 * Builds EditProfileViewModel for Dagger: get() takes one FetchRegionsUsecase from its provider
 * and passes it to newInstance(), which calls the constructor.
 */
package com.fenvalio.auth.edit_profile;

import com.fenvalio.auth.usecase.FetchRegionsUsecase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
  private final Provider<FetchRegionsUsecase> useCaseProvider;

  public EditProfileViewModelFactory(Provider<FetchRegionsUsecase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Creates a new ViewModel on every call. The use case is resolved at this moment, not when the
    // factory is built.
    return newInstance(useCaseProvider.get());
  }

  public static EditProfileViewModelFactory create(Provider<FetchRegionsUsecase> useCaseProvider) {
    return new EditProfileViewModelFactory(useCaseProvider);
  }

  public static EditProfileViewModel newInstance(FetchRegionsUsecase useCase) {
    return new EditProfileViewModel(useCase);
  }
}
