/*
 * Registers StageChooseViewModel with Hilt's view-model lookup in two halves. The key module adds
 * the class-name string to a key set in the activity-retained component. The binding module maps
 * that same string to the view model inside the view-model component. The two string literals must
 * stay identical so that a key from the set finds its map entry.
 */
package com.fenvalio.bookshelf.view.chooser;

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

@OriginatingElement(topLevelClass = StageChooseViewModel.class)
public final class StageChooseViewModelModule {
  /**
   * Private constructor; the outer class only groups the two nested modules.
   */
  private StageChooseViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class StageChooseViewModelKeyModule {
    private StageChooseViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.fenvalio.bookshelf.view.chooser.StageChooseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class StageChooseViewModelBinding {
    private StageChooseViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvalio.bookshelf.view.chooser.StageChooseViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(StageChooseViewModel viewModel);
  }
}
