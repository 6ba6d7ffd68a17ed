package com.fenvalio.bookshelf.view.chooser;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.p_2;

@e_2
public final class StageChooseViewModelKeyProvider implements h_2<String> {
  /**
   * Holder idiom: the singleton is created on first create() call, thread-safely through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final StageChooseViewModelKeyProvider INSTANCE = new StageChooseViewModelKeyProvider();
  }

  public static StageChooseViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Reads the key from the module so the string lives in one place.
    return p_2.f(StageChooseViewModelModule.StageChooseViewModelKeyModule.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
