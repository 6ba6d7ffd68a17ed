package com.fenvalio.auth.edit_profile;

import com.fenvalio.auth.UpdateProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point implemented by the activity component. inject() fills the edit-profile screen's
 * (UpdateProfileActivity's) injected members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = UpdateProfileActivity.class)
public interface EditProfileActivityComponent {
  void inject(UpdateProfileActivity activity);
}
