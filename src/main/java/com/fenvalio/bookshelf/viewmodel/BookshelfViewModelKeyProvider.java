/*
 * Returns the BookshelfViewModel key string from BookshelfViewModelKeyModule.viewModelKey(),
 * checked non-null by Preconditions.checkNotNullFromProvides. create always returns the one
 * instance held by InstanceHolder, since the provider has no state.
 */
package com.fenvalio.bookshelf.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BookshelfViewModelKeyProvider implements Factory<String> {
  private static final class InstanceHolder {
    private static final BookshelfViewModelKeyProvider INSTANCE = new BookshelfViewModelKeyProvider();
  }

  public static BookshelfViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(BookshelfViewModelModule.BookshelfViewModelKeyModule.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
