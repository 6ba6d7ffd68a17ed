/*
 * Supplies the RoleplayViewModel key string as a Factory through one shared instance. The instance
 * is made lazily when the holder class is first loaded. provideKey takes the value from
 * ViewModelKeyModule.provideViewModelKey and rejects null through checkNotNullFromProvides. get
 * simply delegates to provideKey.
 */
package com.jallelin.activity.roleplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ViewModelKeyProvider implements Factory<String> {
  private static final class SingletonHolder {
    private static final ViewModelKeyProvider INSTANCE = new ViewModelKeyProvider();
  }

  public static ViewModelKeyProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(RoleplayViewModelHiltModules.ViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
