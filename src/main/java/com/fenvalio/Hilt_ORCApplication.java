package com.fenvalio;

import androidx.annotation.CallSuper;

import com.taldaro.BaseApplication;

public abstract class Hilt_ORCApplication extends BaseApplication implements c7.d_2 {

  /**
   * One manager per application instance. Its supplier builds the application component with this
   * application as the context module's argument.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.f_2() {
            @Override
            public Object get() {
              return DaggerORCApplicationComponent.builder()
                  .applicationContextModule(
                      new dagger.hilt.android.internal.modules.c_2(
                          Hilt_ORCApplication.this)).build();
            }
          });

  @Override
  public final dagger.hilt.android.internal.managers.d_2 Q() {
    return componentManager;
  }

  /**
   * Injection runs before super.onCreate(), so the application's injected fields are already set
   * when BaseApplication's startup code runs.
   */
  @CallSuper @Override
  public void onCreate() {
    ((ORCApplicationComponent) s())
        .injectApplication((ORCApplication) c7.i_2.a(this));

    super.onCreate();
  }

  @Override
  public final Object s() {
    return Q().s();
  }
}
