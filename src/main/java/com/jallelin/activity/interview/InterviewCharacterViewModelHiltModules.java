/*
 * Registers InterviewCharacterViewModel with Hilt through two nested modules. BindsModule puts the
 * ViewModel into the string-keyed ViewModel map of ViewModelComponent, and KeyModule adds the same
 * string to the key set of ActivityRetainedComponent.
 */
package com.jallelin.activity.interview;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Modules that register {@link InterviewCharacterViewModel} and its key with Hilt.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = InterviewCharacterViewModel.class)
public final class InterviewCharacterViewModelHiltModules {
  private InterviewCharacterViewModelHiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the value returned by key() must be the same string, since Hilt pairs the
     * map entry with the key-set entry by that class name.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.jallelin.activity.interview.InterviewCharacterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InterviewCharacterViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must stay equal to the StringKey above and to the ViewModel's fully qualified class name,
      // so renaming or moving the class requires changing both strings.
      return "com.jallelin.activity.interview.InterviewCharacterViewModel";
    }
  }
}
