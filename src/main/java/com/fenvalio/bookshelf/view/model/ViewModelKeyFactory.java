/*
 * Dagger factory for the MDLStageChooseViewModel key string; get() and viewModelKey() both return
 * ViewModelKeyModule.provideViewModelKey(), passed through Dagger's non-null check.
 */
package com.fenvalio.bookshelf.view.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
  /**
   *
   * @return ViewModel key
   */
  @Override
  public String get() {
    return viewModelKey();
  }

  public static ViewModelKeyFactory create() {
    // Returns one shared instance, which the holder class creates on first use.
    return ViewModelKeyFactory.SingletonHolder.INSTANCE;
  }

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(MDLStageChooseViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  private static final class SingletonHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
  }
}
