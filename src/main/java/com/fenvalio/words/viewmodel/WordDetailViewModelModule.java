/*
 * Registers WordDetailViewModel with Hilt's view model support in two parts. A binding places the
 * view model in a string-keyed map in the view model component. A provider adds the same key
 * string to a set in the activity-retained component.
 */
package com.fenvalio.words.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WordDetailViewModel.class)
public final class WordDetailViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class WordDetailViewModelBinds {
    private WordDetailViewModelBinds() {}

    @HiltViewModelMap
    @dagger.Binds
    @dagger.multibindings.StringKey("com.fenvalio.words.viewmodel.WordDetailViewModel")
    @dagger.multibindings.IntoMap
    public abstract ViewModel bindViewModel(WordDetailViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WordDetailViewModelKey {
    private WordDetailViewModelKey() {}

    @HiltViewModelMap.KeySet
    @Provides
    @dagger.multibindings.IntoSet
    public static String keyName() {
      // Must match the StringKey on bindViewModel exactly, or the key set and the map entry will
      // not line up.
      return "com.fenvalio.words.viewmodel.WordDetailViewModel";
    }
  }

  private WordDetailViewModelModule() {}
}
