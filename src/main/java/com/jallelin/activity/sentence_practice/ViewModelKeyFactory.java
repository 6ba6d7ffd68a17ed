package com.jallelin.activity.sentence_practice;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.p_2;

@e_2
public final class ViewModelKeyFactory implements h_2<String> {
  @Override
  public String get() {
    // get() and provideKey() return the same key.
    return provideKey();
  }

  public static ViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return p_2.f(SentencePracticeViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder class is initialized only when create() first touches it, and JVM class
   * initialization creates INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
  }
}
