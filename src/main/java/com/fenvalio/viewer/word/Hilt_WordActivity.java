package com.fenvalio.viewer.word;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.a1_2;

import app.support.i_2;

public abstract class Hilt_WordActivity extends AppCompatActivity implements c7.d_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  /**
   * Both constructors register the injection callback, so injection is set up whichever
   * constructor a subclass calls.
   */
  Hilt_WordActivity() {
    registerOnContextAvailable();
  }

  Hilt_WordActivity(int contentLayoutId) {
    super(contentLayoutId);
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
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the lock allows only one creation.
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
    // The flag is set before injecting, so injection runs at most once and a failed attempt is not
    // retried.
    if (!injected) {
      injected = true;
      ((WordActivityGeneratedInjector) s()).injectWordActivity((WordActivity) i_2.a(this));
    }
  }
  
  @Override
  public final java.lang.Object s() {
    return Q().s();
  }
}
