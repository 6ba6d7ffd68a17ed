/*
 * Hilt entry point on the activity component: Hilt_FocusActivity casts its component to this type
 * and calls inject to fill FocusActivity's fields.
 */
package com.taldaro.coursebook.focus;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = FocusActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface FocusActivityInjector {
  void inject(FocusActivity injectedInstance);
}
