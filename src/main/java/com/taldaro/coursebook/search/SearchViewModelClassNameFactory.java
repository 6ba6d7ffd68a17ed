/*
 * Supplies the SearchViewModel key string through Factory<String>, delegating to
 * SearchViewModelKeyModule.provideKey with a null check, and shares one field-less instance.
 */
package com.taldaro.coursebook.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return getClassName();
  }

  public static SearchViewModelClassNameFactory create() {
    return SearchClassNameFactoryHolder.INSTANCE;
  }

  public static String getClassName() {
    // Throws rather than returning null if provideKey ever yields null.
    return Preconditions.checkNotNullFromProvides(SearchViewModelModule.SearchViewModelKeyModule.provideKey());
  }

  private static final class SearchClassNameFactoryHolder {
    private static final SearchViewModelClassNameFactory INSTANCE = new SearchViewModelClassNameFactory();
  }
}
