/*
 * Supplies the view model's key string by delegating to
 * BookQuizViewModelModule.ViewModelKeyModule.getClassName and rejecting a null result; the one
 * shared instance sits in a lazily loaded holder class.
 */
package com.jallelin.activity.book_quiz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BookQuizViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BookQuizViewModelKeyProvider getInstance() {
    return BookQuizViewModelKeyProvider.InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BookQuizViewModelModule.ViewModelKeyModule.getClassName());
  }

  /**
   * Holder idiom: the JVM loads this class, and so creates INSTANCE, only on the first getInstance
   * call.
   */
  private static final class InstanceHolder {
    private static final BookQuizViewModelKeyProvider INSTANCE = new BookQuizViewModelKeyProvider();
  }
}
