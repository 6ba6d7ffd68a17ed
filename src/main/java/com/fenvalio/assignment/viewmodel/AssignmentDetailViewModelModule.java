/*
 * Registers AssignmentDetailViewModel with Hilt in two places. Its class name joins the key set in
 * the activity-retained component, and the view model itself is bound into the view model map in
 * the view model component.
 */
package com.fenvalio.assignment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AssignmentDetailViewModel.class
)
public final class AssignmentDetailViewModelModule {

  private AssignmentDetailViewModelModule() {}

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AssignmentDetailViewModelKeyModule {
    private AssignmentDetailViewModelKeyModule() {}

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the StringKey below, because the key set entry and the map entry are matched by
      // this exact string.
      return "com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel";
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class AssignmentDetailViewModelBindingModule {
    private AssignmentDetailViewModelBindingModule() {}

    /**
     * Binds rather than provides, so the map value is the instance the graph builds for
     * AssignmentDetailViewModel, exposed as ViewModel.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AssignmentDetailViewModel viewModel);
  }
}
