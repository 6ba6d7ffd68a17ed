package com.fenvalio.bookshelf.viewmodel;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.p_2;

@e_2
public final class BookshelfViewModelKeyProvider implements h_2<String> {
  /**
   * Lazily built, stateless singleton shared by every create() call.
   */
  private static final class InstanceHolder {
    private static final BookshelfViewModelKeyProvider INSTANCE = new BookshelfViewModelKeyProvider();
  }

  public static BookshelfViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Delegates to the module so the key is never duplicated.
    return p_2.f(BookshelfViewModelModule.BookshelfViewModelKeyModule.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
