/*
 * Dagger factory for RemoteBookshelfDataSource, built from a Context and an ApiService. create
 * stores the two providers. Each get() reads both providers and passes the values to newInstance,
 * which constructs a new data source on every call.
 */
package com.fenvalio.bookshelf.datasource;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class RemoteBookshelfDataSourceFactory implements Factory<RemoteBookshelfDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> restApiProvider;

  public RemoteBookshelfDataSourceFactory(Provider<Context> contextProvider,
      Provider<ApiService> restApiProvider) {
    this.contextProvider = contextProvider;
    this.restApiProvider = restApiProvider;
  }


  public static RemoteBookshelfDataSourceFactory create(Provider<Context> contextProvider,
      Provider<ApiService> restApiProvider) {
    return new RemoteBookshelfDataSourceFactory(contextProvider, restApiProvider);
  }


  public static RemoteBookshelfDataSource newInstance(Context context, ApiService restApiIt) {
    return new RemoteBookshelfDataSource(context,restApiIt);
  }

  @Override
  public RemoteBookshelfDataSource get() {
    // The Context comes first and the ApiService second, the same order that newInstance and the
    // data source constructor take them; swapping the two would not compile, since their types
    // differ.
    return newInstance(contextProvider.get(), restApiProvider.get());
  }
}
