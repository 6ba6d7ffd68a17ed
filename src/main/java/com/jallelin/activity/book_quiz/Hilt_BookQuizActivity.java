package com.jallelin.activity.book_quiz;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.a1_2;

import app.support.i_2;

public abstract class Hilt_BookQuizActivity extends AppCompatActivity
  implements c7.d_2  {

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Both constructors register the listener, so injection does not depend on which one a subclass
   * calls.
   */
  Hilt_BookQuizActivity() {
    super();
    this.registerInjectListener();
  }

  Hilt_BookQuizActivity(int contentLayoutId) {
    super(contentLayoutId);
    this.registerInjectListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectListener() {
    m(new androidx.activity.contextaware.d_2() {

      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public a1_2.b_2 C()
  {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.C());
  }

  @Override
  public final dagger.hilt.android.internal.managers.a_2 Q() {
    // Double-checked locking on a volatile field: the component manager is created at most once,
    // even if Q() is reached from several threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager =  createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    // The flag makes injection run once per instance, however often the context listener fires.
    if (!injected) {
      injected = true;
      ((BookQuizActivityInjector) s()).inject((BookQuizActivity) i_2.a(this));
    }
  }

  @Override
  public final Object s() {
    return Q().s();
  }
}
