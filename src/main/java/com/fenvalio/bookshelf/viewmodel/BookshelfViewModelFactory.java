/*
 * Builds BookshelfViewModel from a Context and a BookshelfRepository. get() resolves each provider
 * once per call and forwards the values to newInstance in that order, producing a new view model
 * each time. Keeping or reusing that view model is left to whatever calls get().
 */
package com.fenvalio.bookshelf.viewmodel;

import android.content.Context;

import com.fenvalio.bookshelf.repository.BookshelfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BookshelfViewModelFactory implements Factory<BookshelfViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BookshelfRepository> repositoryProvider;

  public BookshelfViewModelFactory(Provider<Context> contextProvider,
      Provider<BookshelfRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BookshelfViewModelFactory create(Provider<Context> contextProvider,
      Provider<BookshelfRepository> repositoryProvider) {
    return new BookshelfViewModelFactory(contextProvider, repositoryProvider);
  }

  public static BookshelfViewModel newInstance(Context context, BookshelfRepository repository) {
    return new BookshelfViewModel(context, repository);
  }

  @Override
  public BookshelfViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }
}
