/*
 * Supplies the view-model key string from ViewModelClassKeyModule; create() always returns one
 * shared factory instance.
 */
package com.jallelin.modal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SpeakMessageViewModelKey_Factory implements Factory<String> {
  public static SpeakMessageViewModelKey_Factory create() {
    return SpeakMessageViewModelKey_Factory.InstanceHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    // Throws NullPointerException if the module method returns null; here it returns a constant.
    return Preconditions.checkNotNullFromProvides(SpeakMessageViewModelHiltModule.ViewModelClassKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers building the instance until create() first touches it, and the JVM runs
     * this initializer once.
     */
    private static final SpeakMessageViewModelKey_Factory INSTANCE = new SpeakMessageViewModelKey_Factory();
  }
}
