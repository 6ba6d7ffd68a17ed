package com.jallelin.activity.review_quiz;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import app.hilt.f_2;

/**
 * Modules that register {@link ReviewQuizViewModel} and its key with Hilt.
 */
@a7.a_2(topLevelClass = ReviewQuizViewModel.class)
public final class ReviewQuizViewModelHiltModules {
  private ReviewQuizViewModelHiltModules() {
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
    @p7.h_2("com.jallelin.activity.review_quiz.ReviewQuizViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReviewQuizViewModel vm);
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @p6.i_2
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String key() {
      return "com.jallelin.activity.review_quiz.ReviewQuizViewModel";
    }
  }
}
