/*
 * Registers ReviewQuizViewModel with Hilt. BindsModule places it in the string-keyed ViewModel map
 * of ViewModelComponent, and KeyModule adds the matching string to the key set of
 * ActivityRetainedComponent.
 */
package com.jallelin.activity.review_quiz;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Modules that register {@link ReviewQuizViewModel} and its key with Hilt.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReviewQuizViewModel.class)
public final class ReviewQuizViewModelHiltModules {
  private ReviewQuizViewModelHiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must equal the one returned by key(), because Hilt pairs the map entry with
     * the key-set entry by this class name.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.jallelin.activity.review_quiz.ReviewQuizViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewQuizViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must match both the StringKey above and ReviewQuizViewModel's fully qualified name. Moving
      // or renaming the class means updating both literals.
      return "com.jallelin.activity.review_quiz.ReviewQuizViewModel";
    }
  }
}
