/*
 * Supplies the string key that registers AssignmentDetailViewModel in Hilt's view model key set,
 * delegating to the key module and throwing if that method returns null.
 */
package com.fenvalio.assignment.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AssignmentDetailViewModelKeyFactory implements Factory<String> {
  /**
   * This holder defers building the single stateless instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AssignmentDetailViewModelKeyFactory INSTANCE = new AssignmentDetailViewModelKeyFactory();
  }

  public static AssignmentDetailViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(AssignmentDetailViewModelModule.AssignmentDetailViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
