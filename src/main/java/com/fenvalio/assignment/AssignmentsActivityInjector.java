package com.fenvalio.assignment;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = AssignmentsActivity.class
)
@e_2
@InstallIn(r6.a_2.class)
public interface AssignmentsActivityInjector {
  /**
   * Takes the exact activity type that injectOnce casts to.
   */
  void inject(AssignmentsActivity arg0);
}
