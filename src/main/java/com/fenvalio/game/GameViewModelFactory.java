/*
 * Builds GameViewModel instances from three providers: a Context, a
 * DefaultGettingStartMetricUsecase and a SavedStateHandle. get reads each provider once per call,
 * in constructor-parameter order, and hands the three values to newInstance, so every call yields
 * a new view model. create wraps existing providers in a factory, and newInstance builds a view
 * model directly from ready values without any provider.
 */
package com.fenvalio.game;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.mdl.DefaultGettingStartMetricUsecase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GameViewModelFactory implements Factory<GameViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Named configRepositoryProvider, but it supplies a DefaultGettingStartMetricUsecase, which
   * reaches the GameViewModel constructor as its second argument.
   */
  private final Provider<DefaultGettingStartMetricUsecase> configRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GameViewModelFactory(Provider<Context> contextProvider,
      Provider<DefaultGettingStartMetricUsecase> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GameViewModel get() {
    return newInstance(contextProvider.get(), configRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static GameViewModelFactory create(Provider<Context> contextProvider,
      Provider<DefaultGettingStartMetricUsecase> configRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GameViewModelFactory(contextProvider, configRepositoryProvider, savedStateHandleProvider);
  }

  public static GameViewModel newInstance(Context context, DefaultGettingStartMetricUsecase configRepository,
      SavedStateHandle savedStateHandle) {
    return new GameViewModel(context, configRepository, savedStateHandle);
  }
}
