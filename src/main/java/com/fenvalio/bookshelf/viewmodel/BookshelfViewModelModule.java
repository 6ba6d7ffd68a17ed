/*
 * Lets Hilt find BookshelfViewModel by name. The nested key module adds the class name to the
 * view-model key set of the activity-retained component. The binding module enters the view model
 * into the view-model map of the view-model component under the same string. Changing one literal
 * without the other leaves the key set and the map out of step.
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

@OriginatingElement(topLevelClass = BookshelfViewModel.class)
public final class BookshelfViewModelModule {
  private BookshelfViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BookshelfViewModelKeyModule {
    private BookshelfViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.fenvalio.bookshelf.viewmodel.BookshelfViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BookshelfViewModelBinding {
    private BookshelfViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvalio.bookshelf.viewmodel.BookshelfViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookshelfViewModel viewModel);
  }
}
