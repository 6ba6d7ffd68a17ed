/*
 * Supplies FocusViewModel's key string by delegating to the module's provideKey. One stateless
 * instance is shared, created lazily by the holder class's initialization on the first create()
 * call. checkNotNullFromProvides throws if the provided key is null, so a null is never returned.
 */
package com.taldaro.coursebook.focus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FocusViewModelKeyFactory implements Factory<String> {
  private static final class SingletonHolder {
    private static final FocusViewModelKeyFactory INSTANCE = new FocusViewModelKeyFactory();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static FocusViewModelKeyFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(FocusViewModelModule.FocusViewModelKeyHolder.provideKey());
  }
}
