package com.taldaro.coursebook.focus;

import a7.a_2;

import app.support.e_2;

import dagger.hilt.InstallIn;

@a_2(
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
