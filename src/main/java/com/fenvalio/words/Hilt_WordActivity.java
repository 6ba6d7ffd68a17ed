package com.fenvalio.words;

import android.content.Context;

import androidx.lifecycle.a1_2;

import app.support.i_2;

import com.fenvalio.BaseActivity;

public abstract class Hilt_WordActivity extends BaseActivity implements c7.d_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  /**
   * Registering in the only constructor gives every instance the injection callback without the
   * subclass doing anything.
   */
  Hilt_WordActivity() {
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    m(new androidx.activity.contextaware.d_2() {
      @Override
      public void a(Context context) {
        Hilt_WordActivity.this.inject();
      }
    });
  }

  @Override
  public final dagger.hilt.android.internal.managers.a_2 Q() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // lock allows only one creation.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public a1_2.b_2 C() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.C());
  }

  protected void inject() {
    // The flag is set before injecting, so injection runs at most once, even after a failure.
    if (!injected) {
      injected = true;
      ((WordActivityInjector) s()).injectWordActivity((WordActivity) i_2.a(this));
    }
  }
  
  @Override
  public final java.lang.Object s() {
    return Q().s();
  }
}
