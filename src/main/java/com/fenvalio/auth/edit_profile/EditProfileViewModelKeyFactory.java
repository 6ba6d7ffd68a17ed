/*
 * Exposes the EditProfileViewModel key as a stateless singleton Factory. Every get() returns the
 * key module's string after a non-null check.
 */
package com.fenvalio.auth.edit_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EditProfileViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static EditProfileViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(EditProfileViewModelHiltModule.EditProfileViewModelKeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final EditProfileViewModelKeyFactory INSTANCE = new EditProfileViewModelKeyFactory();
  }
}
