/*
 * Supplies the NoteViewModel key string to Dagger as a Factory<String> by delegating to
 * NoteViewModelKeyModule.provideKey, and hands every caller the same field-less instance.
 */
package com.taldaro.coursebook.note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoteViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return getClassName();
  }

  public static NoteViewModelClassNameFactory create() {
    // The holder class is only initialized on first access, so the single instance is created
    // lazily under the JVM's class-initialization locking.
    return NoteClassNameFactoryHolder.INSTANCE;
  }

  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(NoteViewModelModule.NoteViewModelKeyModule.provideKey());
  }

  private static final class NoteClassNameFactoryHolder {
    private static final NoteViewModelClassNameFactory INSTANCE = new NoteViewModelClassNameFactory();
  }
}
