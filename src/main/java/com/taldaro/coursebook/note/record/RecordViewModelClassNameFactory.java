/*
 * Hands Dagger the RecordViewModel key string through Factory<String>, reading it from
 * RecordViewModelKeyModule.provideKey with a null check. One field-less instance is reused for
 * every caller.
 */
package com.taldaro.coursebook.note.record;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RecordViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return getClassName();
  }

  public static RecordViewModelClassNameFactory create() {
    return RecordClassNameFactoryHolder.INSTANCE;
  }

  public static String getClassName() {
    // checkNotNullFromProvides throws if provideKey returns null, so null never becomes the key.
    return Preconditions.checkNotNullFromProvides(RecordViewModelModule.RecordViewModelKeyModule.provideKey());
  }

  private static final class RecordClassNameFactoryHolder {
    private static final RecordViewModelClassNameFactory INSTANCE = new RecordViewModelClassNameFactory();
  }
}
