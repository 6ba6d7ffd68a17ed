/*
 * Supplies the DeleteReadHistoryViewModel key by calling
 * DeleteReadHistoryViewModelKeyModule.viewModelKey() on each get(), with a non-null check. The
 * single shared instance lives in InstanceHolder and is created the first time create() touches
 * that class.
 */
package com.fenvalio.bookshelf.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DeleteReadHistoryViewModelKeyProvider implements Factory<String> {
  private static final class InstanceHolder {
    private static final DeleteReadHistoryViewModelKeyProvider INSTANCE = new DeleteReadHistoryViewModelKeyProvider();
  }

  public static DeleteReadHistoryViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(DeleteReadHistoryViewModelModule.DeleteReadHistoryViewModelKeyModule.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
