/*
 * Registers MDLStageChooseViewModel with Hilt in two parts. ViewModelBindingModule, in the view
 * model component, adds the view model to a ViewModel map keyed by its class name.
 * ViewModelKeyModule, in the activity-retained component, adds the same name to a key set. The two
 * strings must stay identical, or the key set and the map will not agree on this view model.
 */
package com.fenvalio.bookshelf.view.model;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MDLStageChooseViewModel.class
)
public final class MDLStageChooseViewModelModule {
  private MDLStageChooseViewModelModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MDLStageChooseViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // ViewModelKeyFactory.viewModelKey() also reads this value and wraps it in a non-null check.
      return "com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel";
    }
  }
}
