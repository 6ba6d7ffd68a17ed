/*
 * Makes EditProfileViewModel reachable through Hilt's ViewModel lookup. The nested binding module
 * maps the class-name string to the ViewModel inside the ViewModel component. The nested key
 * module contributes the same string to the key set in the activity-retained component.
 */
package com.fenvalio.auth.edit_profile;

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

@OriginatingElement(topLevelClass = EditProfileViewModel.class)
public final class EditProfileViewModelHiltModule {
  private EditProfileViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class EditProfileViewModelBinding {
    private EditProfileViewModelBinding() {
    }

    /**
     * This map key and the string returned by provideKey() below must be identical.
     */
    @StringKey("com.fenvalio.auth.edit_profile.EditProfileViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(EditProfileViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EditProfileViewModelKeyModule {
    private EditProfileViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // If the ViewModel's package or class name changes, this string and the map key above must
      // be updated together.
      return "com.fenvalio.auth.edit_profile.EditProfileViewModel";
    }
  }
}
