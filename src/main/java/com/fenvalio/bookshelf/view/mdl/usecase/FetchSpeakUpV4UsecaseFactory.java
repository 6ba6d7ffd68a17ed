/*
 * Creates FetchSpeakUpV4Usecase from a BookService and a Context. get() resolves both providers on
 * every call and hands the values to newInstance, which calls the constructor directly. No
 * instance is kept, so any sharing of the service or context comes from how the providers are
 * scoped. StageChooseViewModelFactory takes a Provider of this use case type.
 */
package com.fenvalio.bookshelf.view.mdl.usecase;

import android.content.Context;

import com.fenvalio.rest.BookService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FetchSpeakUpV4UsecaseFactory implements Factory<FetchSpeakUpV4Usecase> {
  private final Provider<BookService> bookServiceProvider;

  private final Provider<Context> contextProvider;

  public FetchSpeakUpV4UsecaseFactory(Provider<BookService> bookServiceProvider,
      Provider<Context> contextProvider) {
    this.bookServiceProvider = bookServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static FetchSpeakUpV4UsecaseFactory create(Provider<BookService> bookServiceProvider,
      Provider<Context> contextProvider) {
    return new FetchSpeakUpV4UsecaseFactory(bookServiceProvider, contextProvider);
  }

  public static FetchSpeakUpV4Usecase newInstance(BookService bookService, Context context) {
    return new FetchSpeakUpV4Usecase(bookService, context);
  }

  @Override
  public FetchSpeakUpV4Usecase get() {
    return newInstance(bookServiceProvider.get(), contextProvider.get());
  }
}
