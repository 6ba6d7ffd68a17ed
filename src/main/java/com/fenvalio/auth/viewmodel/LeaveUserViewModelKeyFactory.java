/*
 * Stateless singleton Factory that supplies the LeaveUserViewModel key from the key module, with a
 * null check on every get().
 */
package com.fenvalio.auth.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LeaveUserViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static LeaveUserViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException if the @Provides method returns null, instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(LeaveUserViewModelHiltModule.LeaveUserViewModelKeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final LeaveUserViewModelKeyFactory INSTANCE = new LeaveUserViewModelKeyFactory();
  }
}
