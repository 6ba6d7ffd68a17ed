/*
 * Dagger factory that builds a new OpenBookUsecase from a BookService and a Context. create only
 * wraps the two providers. newInstance constructs directly from values already in hand. get()
 * reads both providers on every call, so every call returns a distinct use case object.
 */
package com.fenvalio.bookshelf;

import android.content.Context;

import com.fenvalio.rest.BookService;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class BookshelfRemoteRepositoryFactory implements Factory<OpenBookUsecase> {
  private final Provider<BookService> restApiProvider;

  private final Provider<Context> contextProvider;

  public BookshelfRemoteRepositoryFactory(Provider<BookService> restApiProvider,
      Provider<Context> contextProvider) {
    this.restApiProvider = restApiProvider;
    this.contextProvider = contextProvider;
  }


  public static BookshelfRemoteRepositoryFactory create(
      Provider<BookService> restApiProvider, Provider<Context> contextProvider) {
    return new BookshelfRemoteRepositoryFactory(restApiProvider, contextProvider);
  }

  public static OpenBookUsecase newInstance(BookService restApi, Context contextIt) {
    return new OpenBookUsecase(restApi, contextIt);
  }

  @Override
  public OpenBookUsecase get() {
    // The service is fetched before the context, in the same order the OpenBookUsecase constructor
    // takes them; any sharing of the two values is decided by the providers, not here.
    return newInstance(restApiProvider.get(), contextProvider.get());
  }
}
