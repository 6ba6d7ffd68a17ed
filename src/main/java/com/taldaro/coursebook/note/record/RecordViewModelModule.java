/*
 * Makes RecordViewModel findable by Hilt's view-model lookup. One module, installed in the
 * view-model component, maps the class name to the instance. The other, installed in the
 * activity-retained component, contributes that name to the key set.
 */
package com.taldaro.coursebook.note.record;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RecordViewModel.class)
public final class RecordViewModelModule {
  private RecordViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class RecordViewModelBindings {
    private RecordViewModelBindings() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.taldaro.coursebook.note.record.RecordViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RecordViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class RecordViewModelKeyModule {
    private RecordViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.note.record.RecordViewModel";
    }
  }
}
