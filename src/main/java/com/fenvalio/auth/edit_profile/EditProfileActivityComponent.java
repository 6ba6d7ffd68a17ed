package com.fenvalio.auth.edit_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point implemented by the activity component. inject() fills EditProfileActivity's injected
 * members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EditProfileActivity.class)
public interface EditProfileActivityComponent {
  void inject(EditProfileActivity activity);
}
