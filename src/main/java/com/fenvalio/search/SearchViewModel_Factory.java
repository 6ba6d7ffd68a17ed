/*
 * Builds SearchViewModel instances for Dagger. get() asks the provider for a BookRepository on
 * every call and passes it to newInstance, so each call yields a new view model. create() only
 * wraps the provider and does not call it.
 */
package com.fenvalio.search;

import com.fenvalio.bookshelf.repository.BookRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  public SearchViewModel_Factory(Provider<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(bookRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider) {
    return new SearchViewModel_Factory(bookRepositoryProvider);
  }

  public static SearchViewModel newInstance(BookRepository bookRepository) {
    return new SearchViewModel(bookRepository);
  }
}
