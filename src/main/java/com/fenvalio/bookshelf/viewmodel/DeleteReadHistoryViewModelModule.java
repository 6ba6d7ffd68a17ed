package com.fenvalio.bookshelf.viewmodel;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingElement;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Binds;
import di.Module;
import di.Provides;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

/**
 * Registers DeleteReadHistoryViewModel with Hilt through a key-set entry and a map binding.
 */
@OriginatingElement(topLevelClass = DeleteReadHistoryViewModel.class)
public final class DeleteReadHistoryViewModelModule {
  private DeleteReadHistoryViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeleteReadHistoryViewModelKeyModule {
    private DeleteReadHistoryViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // This string and the @StringKey below must stay identical, or the view model cannot be
      // looked up.
      return "com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DeleteReadHistoryViewModelBinding {
    private DeleteReadHistoryViewModelBinding() {
    }

    /**
     * Installed in ViewModelComponent, while the key lives in ActivityRetainedComponent; both are
     * needed.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteReadHistoryViewModel viewModel);
  }
}
