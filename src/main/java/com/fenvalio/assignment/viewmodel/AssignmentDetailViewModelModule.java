package com.fenvalio.assignment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@a7.a_2(
    topLevelClass = AssignmentDetailViewModel.class
)
public final class AssignmentDetailViewModelModule {

  /**
   * Holds only nested modules; never instantiated.
   */
  private AssignmentDetailViewModelModule() {}

  @Module
  @InstallIn(r6.b_2.class)
  public static final class AssignmentDetailViewModelKeyModule {
    private AssignmentDetailViewModelKeyModule() {}

    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the string on bindViewModel and the view model's full class name; the view
      // model map is keyed by it.
      return "com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel";
    }
  }

  @Module
  @InstallIn(r6.f_2.class)
  public abstract static class AssignmentDetailViewModelBindingModule {
    private AssignmentDetailViewModelBindingModule() {}

    @p6.a_2
    @p7.d_2
    @p7.h_2("com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AssignmentDetailViewModel arg0);
  }
}
