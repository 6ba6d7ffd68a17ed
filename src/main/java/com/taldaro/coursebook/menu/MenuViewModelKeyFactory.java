/*
 * Supplies MenuViewModel's key string from the module's provideKey through one shared instance,
 * created on the first create() call. checkNotNullFromProvides makes a null key fail with an
 * exception instead of being returned.
 */
package com.taldaro.coursebook.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MenuViewModelKeyFactory implements Factory<String> {
  private static final class SingletonHolder {
    private static final MenuViewModelKeyFactory INSTANCE = new MenuViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static MenuViewModelKeyFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(MenuViewModelModule.MenuViewModelKeyHolder.provideKey());
  }
}
