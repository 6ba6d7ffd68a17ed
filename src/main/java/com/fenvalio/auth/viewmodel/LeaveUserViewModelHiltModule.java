/*
 * Adds LeaveUserViewModel to Hilt's ViewModel lookup. Inside the ViewModel component, its binding
 * is placed in a string-keyed map of ViewModels. Inside the activity-retained component, the same
 * class-name string joins the key set that marks Hilt ViewModels.
 */
package com.fenvalio.auth.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = LeaveUserViewModel.class)
public final class LeaveUserViewModelHiltModule {
  /**
   * The private constructor blocks instantiation, because the outer class only groups the two
   * nested modules.
   */
  private LeaveUserViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class LeaveUserViewModelBinding {
    private LeaveUserViewModelBinding() {
    }

    /**
     * Keep this key equal to the string from provideKey(), since both name the same ViewModel.
     */
    @StringKey("com.fenvalio.auth.viewmodel.LeaveUserViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(LeaveUserViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LeaveUserViewModelKeyModule {
    private LeaveUserViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.fenvalio.auth.viewmodel.LeaveUserViewModel";
    }
  }
}
