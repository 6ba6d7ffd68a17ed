/*
 * Application base class that owns the singleton component. The component is built from the
 * supplier below on first request, and onCreate injects the application before the superclass
 * runs.
 */
package com.fenvalio;

import androidx.annotation.CallSuper;

import com.taldaro.BaseApplication;

public abstract class Hilt_ORCApplication extends BaseApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              // Runs only when the manager first needs the component, and passes the application
              // itself as the context module.
              return HiltSingletonComponent.builder()
                  .applicationContextModule(
                      new dagger.hilt.android.internal.modules.ApplicationContextModule(
                          Hilt_ORCApplication.this)).build();
            }
          });

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @CallSuper @Override
  public void onCreate() {
    ((ORCApplicationComponent) generatedComponent())
        .injectApplication((ORCApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

    // Injection comes first, so injected fields are already set when BaseApplication.onCreate
    // runs.
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
