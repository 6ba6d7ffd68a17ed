/*
 * Registers WordViewModel with Hilt's view model support. The view model is bound into a
 * string-keyed map in the view model component, and the matching key string is added to a set in
 * the activity-retained component.
 */
package com.fenvalio.words.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WordViewModel.class)
public final class WordViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class WordViewModelBinds {
    private WordViewModelBinds() {}

    @HiltViewModelMap
    @dagger.Binds
    @dagger.multibindings.StringKey("com.fenvalio.words.viewmodel.WordViewModel")
    @dagger.multibindings.IntoMap
    public abstract ViewModel bindViewModel(WordViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WordViewModelKey {
    private WordViewModelKey() {}

    @HiltViewModelMap.KeySet
    @Provides
    @dagger.multibindings.IntoSet
    public static String keyName() {
      // Must equal the StringKey on bindViewModel, or the map entry and the key set will not
      // correspond.
      return "com.fenvalio.words.viewmodel.WordViewModel";
    }
  }

  private WordViewModelModule() {}
}
