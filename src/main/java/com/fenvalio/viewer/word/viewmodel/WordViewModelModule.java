package com.fenvalio.viewer.word.viewmodel;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;

import dagger.Module;
import dagger.Provides;

@a7.a_2(topLevelClass = WordViewModel.class)
public final class WordViewModelModule {
  @Module
  @dagger.hilt.e_2(r6.f_2.class)
  public abstract static class WordViewModelBinds {
    private WordViewModelBinds() {}

    /**
     * This class-name string must stay identical to the one keyName() returns below.
     */
    @d_2
    @p6.a_2
    @p7.h_2("com.fenvalio.viewer.word.viewmodel.WordViewModel")
    @p7.d_2
    public abstract y0_2 bindViewModel(WordViewModel vm);
  }

  @Module
  @dagger.hilt.e_2(r6.b_2.class)
  public static final class WordViewModelKey {
    private WordViewModelKey() {}

    @d_2.a_2
    @Provides
    @p7.e_2
    public static String keyName() {
      return "com.fenvalio.viewer.word.viewmodel.WordViewModel";
    }
  }

  /**
   * Private because the class only groups the binding and key parts.
   */
  private WordViewModelModule() {}
}
