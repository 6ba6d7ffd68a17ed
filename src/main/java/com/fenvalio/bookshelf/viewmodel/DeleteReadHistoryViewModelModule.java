/*
 * Wires DeleteReadHistoryViewModel into Hilt's view-model lookup. The key module, installed in the
 * activity-retained component, adds the class name to the key set. The binding module, installed
 * in the view-model component, maps that same name to the view model. The two literals below must
 * match exactly.
 */
package com.fenvalio.bookshelf.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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
      return "com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DeleteReadHistoryViewModelBinding {
    private DeleteReadHistoryViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteReadHistoryViewModel viewModel);
  }
}
