package com.fenvalio.bookshelf.viewmodel;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.p_2;

@e_2
public final class DeleteReadHistoryViewModelKeyProvider implements h_2<String> {
  /**
   * The class initializer creates the single instance on first access, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DeleteReadHistoryViewModelKeyProvider INSTANCE = new DeleteReadHistoryViewModelKeyProvider();
  }

  public static DeleteReadHistoryViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Pulls the key from the module so a rename there carries over here.
    return p_2.f(DeleteReadHistoryViewModelModule.DeleteReadHistoryViewModelKeyModule.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
