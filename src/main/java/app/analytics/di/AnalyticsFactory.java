package app.analytics.di;

import com.fenvalio.words.datasource.WordDataSource;

import dagger.internal.e_2;
import dagger.internal.h_2;

import u7.c_2;

@e_2
public final class AnalyticsFactory implements h_2<AnalyticsRepository> {
  private final c_2<WordDataSource> dataSourceProvider;

  public AnalyticsFactory(c_2<WordDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AnalyticsFactory create(c_2<WordDataSource> dataSourceProvider) {
    return new AnalyticsFactory(dataSourceProvider);
  }

  /**
   * Static, so a repository can be built from a WordDataSource without a factory instance.
   */
  public static AnalyticsRepository provideAnalytics(WordDataSource wordDataSource) {
    return new AnalyticsRepository(wordDataSource);
  }

  @Override
  public AnalyticsRepository get() {
    // Each get() builds a new AnalyticsRepository from a fresh provider lookup; no instance is
    // kept between calls.
    return provideAnalytics(dataSourceProvider.get());
  }
}
