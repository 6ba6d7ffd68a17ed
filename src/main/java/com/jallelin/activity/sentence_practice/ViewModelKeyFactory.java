/*
 * Dagger factory exposing the view-model key string from ViewModelKeyModule as a stateless
 * singleton. get() and provideKey() both return that key after a not-null check.
 */
package com.jallelin.activity.sentence_practice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ViewModelKeyFactory create() {
    // Holder-class idiom: the single instance is created when InstanceHolder is first loaded, with
    // no locking needed.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws if the provides method returns null, since Dagger treats that binding as
    // non-nullable.
    return Preconditions.checkNotNullFromProvides(SentencePracticeViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
  }
}
