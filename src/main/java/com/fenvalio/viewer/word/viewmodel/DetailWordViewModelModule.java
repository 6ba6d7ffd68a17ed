package com.fenvalio.viewer.word.viewmodel;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;

import dagger.Module;
import dagger.Provides;

/**
 * Groups a binding and its key, both naming the same view model class.
 */
@a7.a_2(topLevelClass = DetailWordViewModel.class)
public final class DetailWordViewModelModule {
  @Module
  @dagger.hilt.e_2(r6.f_2.class)
  public abstract static class DetailWordViewModelBinds {
    private DetailWordViewModelBinds() {}

    /**
     * This class-name string must stay identical to the one keyName() returns below.
     */
    @d_2
    @p6.a_2
    @p7.h_2("com.fenvalio.viewer.word.viewmodel.DetailWordViewModel")
    @p7.d_2
    public abstract y0_2 bindViewModel(DetailWordViewModel vm);
  }

  @Module
  @dagger.hilt.e_2(r6.b_2.class)
  public static final class DetailWordViewModelKey {
    private DetailWordViewModelKey() {}

    @d_2.a_2
    @Provides
    @p7.e_2
    public static String keyName() {
      return "com.fenvalio.viewer.word.viewmodel.DetailWordViewModel";
    }
  }

  /**
   * Private because the class only groups the nested parts.
   */
  private DetailWordViewModelModule() {}
}
