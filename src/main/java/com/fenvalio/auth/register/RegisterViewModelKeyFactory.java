/*
 * Dagger Factory for the RegisterViewModel key. It is a stateless singleton whose get() returns
 * the key module's string and throws if that string is null.
 */
package com.fenvalio.auth.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RegisterViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static RegisterViewModelKeyFactory create() {
    // Returns the same instance on every call; the holder class defers creating it until first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(RegisterViewModelHiltModule.RegisterViewModelKeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final RegisterViewModelKeyFactory INSTANCE = new RegisterViewModelKeyFactory();
  }
}
