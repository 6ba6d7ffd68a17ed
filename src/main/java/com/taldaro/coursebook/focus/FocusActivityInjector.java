package com.taldaro.coursebook.focus;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = FocusActivity.class
)
@e_2
@InstallIn(r6.a_2.class)
public interface FocusActivityInjector {
  /**
   * Called only from Hilt_FocusActivity.inject(), at most once per activity.
   */
  void inject(FocusActivity injectedInstance);
}
