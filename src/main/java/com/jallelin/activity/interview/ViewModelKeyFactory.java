/*
 * Serves the InterviewCharacterViewModel key string from KeyModule.key() as a Dagger Factory,
 * always through one shared instance.
 */
package com.jallelin.activity.interview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static ViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws if key() returns null. Here key() returns a literal, so it
    // cannot be null.
    return Preconditions.checkNotNullFromProvides(InterviewCharacterViewModelHiltModules.KeyModule.key());
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and JVM class
   * initialisation makes it a single instance.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
  }
}
