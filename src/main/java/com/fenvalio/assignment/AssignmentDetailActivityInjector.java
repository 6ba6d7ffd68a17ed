package com.fenvalio.assignment;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = AssignmentDetailActivity.class
)
@e_2
@InstallIn(r6.a_2.class)
public interface AssignmentDetailActivityInjector {
  /**
   * Takes the exact activity type that injectOnce casts to.
   */
  void inject(AssignmentDetailActivity arg0);
}
