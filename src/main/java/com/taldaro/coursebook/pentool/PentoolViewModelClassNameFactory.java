/*
 * Returns the PentoolViewModel key string to Dagger as a Factory<String>, taking it from
 * PentoolViewModelKeyModule.provideKey behind a null check. A single field-less instance is
 * shared.
 */
package com.taldaro.coursebook.pentool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PentoolViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return getClassName();
  }

  public static PentoolViewModelClassNameFactory create() {
    // Lazy holder idiom: INSTANCE is built the first time create() touches the holder class, and
    // the JVM guards that initialization.
    return PentoolClassNameFactoryHolder.INSTANCE;
  }

  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(PentoolViewModelModule.PentoolViewModelKeyModule.provideKey());
  }

  private static final class PentoolClassNameFactoryHolder {
    private static final PentoolViewModelClassNameFactory INSTANCE = new PentoolViewModelClassNameFactory();
  }
}
