package com.fenvalio.words.viewmodel;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;

import dagger.Module;
import dagger.Provides;

/**
 * Groups a binding and its key, both naming the same view model class.
 */
@a7.a_2(topLevelClass = WordDetailViewModel.class)
public final class WordDetailViewModelModule {
  @Module
  @dagger.hilt.e_2(r6.f_2.class)
  public abstract static class WordDetailViewModelBinds {
    private WordDetailViewModelBinds() {}

    /**
     * This class-name string must stay identical to the one keyName() returns below.
     */
    @d_2
    @p6.a_2
    @p7.h_2("com.fenvalio.words.viewmodel.WordDetailViewModel")
    @p7.d_2
    public abstract y0_2 bindViewModel(WordDetailViewModel vm);
  }

  @Module
  @dagger.hilt.e_2(r6.b_2.class)
  public static final class WordDetailViewModelKey {
    private WordDetailViewModelKey() {}

    @d_2.a_2
    @Provides
    @p7.e_2
    public static String keyName() {
      return "com.fenvalio.words.viewmodel.WordDetailViewModel";
    }
  }

  /**
   * Private because the class only groups the nested parts.
   */
  private WordDetailViewModelModule() {}
}
