/*
 * Builds AnalyticsRepository instances: get pulls a WordDataSource from the stored provider and
 * passes it to the static provideAnalytics. That method constructs a new repository on every call,
 * and this class caches none.
 */
package app.analytics.di;

import com.fenvalio.words.datasource.WordDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AnalyticsFactory implements Factory<AnalyticsRepository> {
  private final Provider<WordDataSource> dataSourceProvider;

  public AnalyticsFactory(Provider<WordDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AnalyticsFactory create(Provider<WordDataSource> dataSourceProvider) {
    return new AnalyticsFactory(dataSourceProvider);
  }

  public static AnalyticsRepository provideAnalytics(WordDataSource wordDataSource) {
    return new AnalyticsRepository(wordDataSource);
  }

  @Override
  public AnalyticsRepository get() {
    // Provider lookup happens on each get, not once in the constructor.
    return provideAnalytics(dataSourceProvider.get());
  }
}
