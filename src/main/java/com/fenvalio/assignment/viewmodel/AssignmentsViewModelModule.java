/*
 * Declares AssignmentsViewModel to Hilt. The key module adds its class name to the key set in the
 * activity-retained component, and the binding module places the view model into the string-keyed
 * view model map of the view model component.
 */
package com.fenvalio.assignment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AssignmentsViewModel.class
)
public final class AssignmentsViewModelModule {

  private AssignmentsViewModelModule() {}

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AssignmentsViewModelKeyModule {
    private AssignmentsViewModelKeyModule() {}

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Kept identical to the StringKey on bindViewModel, because the set entry and the map entry
      // are paired by this exact string.
      return "com.fenvalio.assignment.viewmodel.AssignmentsViewModel";
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class AssignmentsViewModelBindingModule {
    private AssignmentsViewModelBindingModule() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.fenvalio.assignment.viewmodel.AssignmentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AssignmentsViewModel viewModel);
  }
}
