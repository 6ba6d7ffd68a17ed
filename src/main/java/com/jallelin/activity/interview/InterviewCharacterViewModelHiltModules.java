package com.jallelin.activity.interview;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import app.hilt.f_2;

/**
 * Modules that register {@link InterviewCharacterViewModel} and its key with Hilt.
 */
@a7.a_2(topLevelClass = InterviewCharacterViewModel.class)
public final class InterviewCharacterViewModelHiltModules {
  private InterviewCharacterViewModelHiltModules() {
  }

  @Module
  @InstallIn(f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This literal must match the one returned by KeyModule.key() and the ViewModel's fully
     * qualified name. Moving or renaming the class means updating both strings.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("com.jallelin.activity.interview.InterviewCharacterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InterviewCharacterViewModel vm);
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String key() {
      // Kept equal to the string on BindsModule.binds.
      return "com.jallelin.activity.interview.InterviewCharacterViewModel";
    }
  }
}
