/*
 * Exposes the ReviewQuizViewModel key from KeyModule.key() as a Dagger Factory, always through one
 * shared instance.
 */
package com.jallelin.activity.review_quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReviewQuizViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static ReviewQuizViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws on a null result. key() returns a constant string, so the
    // check always passes.
    return Preconditions.checkNotNullFromProvides(ReviewQuizViewModelHiltModules.KeyModule.key());
  }

  /**
   * INSTANCE is created lazily, the first time create() loads this holder, and class
   * initialisation ensures it is created once.
   */
  private static final class InstanceHolder {
    private static final ReviewQuizViewModelKeyFactory INSTANCE = new ReviewQuizViewModelKeyFactory();
  }
}
