/*
 * Entry point installed in the activity component; its inject method fills the injected members of
 * an AssignmentDetailActivity when its base class calls it once.
 */
package com.fenvalio.assignment;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = AssignmentDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AssignmentDetailActivityInjector {
  void inject(AssignmentDetailActivity activity);
}
