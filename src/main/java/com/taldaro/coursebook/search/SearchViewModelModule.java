package com.taldaro.coursebook.search;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@a7.a_2(topLevelClass = SearchViewModel.class)
public final class SearchViewModelModule {
  private SearchViewModelModule() {
  }

  @p6.h_2
  @InstallIn(r6.f_2.class)
  public abstract static class SearchViewModelBindings {
    private SearchViewModelBindings() {
    }

    /**
     * Binds SearchViewModel into the view model map. The map key is its fully qualified class
     * name.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("com.taldaro.coursebook.search.SearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchViewModel vm);
  }

  @p6.h_2
  @InstallIn(r6.b_2.class)
  public static final class SearchViewModelKeyModule {
    private SearchViewModelKeyModule() {
    }

    /**
     * Adds the key to the key set. It must equal the bindViewModel map key, because both sides are
     * matched by this string.
     */
    @p6.i_2
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.search.SearchViewModel";
    }
  }
}
