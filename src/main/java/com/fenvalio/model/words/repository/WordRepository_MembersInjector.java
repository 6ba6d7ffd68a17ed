/*
 * Sets WordRepository's remoteDataSource field from a Provider of WordRemoteDataSource. create
 * only wraps the provider. injectMembers asks the provider for an instance and passes it to the
 * static injectRemoteDataSource, which assigns the field directly. For that reason the field must
 * not be private, and the repository must already be constructed.
 */
package com.fenvalio.model.words.repository;

import com.fenvalio.model.words.datasource.WordRemoteDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WordRepository_MembersInjector implements MembersInjector<WordRepository> {
  private final Provider<WordRemoteDataSource> remoteDataSourceProvider;

  public WordRepository_MembersInjector(Provider<WordRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static MembersInjector<WordRepository> create(
      Provider<WordRemoteDataSource> remoteDataSourceProvider) {
    return new WordRepository_MembersInjector(remoteDataSourceProvider);
  }

  @Override
  public void injectMembers(WordRepository instance) {
    // Provider.get is called on every injection, so whether repositories share one data source
    // depends on the provider's binding.
    injectRemoteDataSource(instance, remoteDataSourceProvider.get());
  }

  @InjectedFieldSignature("com.fenvalio.model.words.repository.WordRepository.remoteDataSource")
  public static void injectRemoteDataSource(WordRepository instance,
      WordRemoteDataSource remoteDataSource) {
    instance.remoteDataSource = remoteDataSource;
  }
}
