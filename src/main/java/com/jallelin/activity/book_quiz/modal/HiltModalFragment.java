package com.jallelin.activity.book_quiz.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.n_2;
import androidx.lifecycle.a1_2;

import androidx.annotation.CallSuper;
import c.j0_2;

import app.support.d_2;
import app.support.f_2;

import dagger.hilt.android.flags.a_2;
import dagger.hilt.android.internal.managers.g_2;

public abstract class HiltModalFragment extends n_2
  implements d_2  {

  private ContextWrapper contextWrapper;

  private boolean disableContextFix;

  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltModalFragment() {
  }

  HiltModalFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body only once. The wrapper and disableContextFix are set together here and never
   * reassigned afterwards.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.E(), this);
      disableContextFix = a_2.a(super.E());
    }
  }

  @Override
  public a1_2.b_2 C()
  {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this,  super.C());
  }

  @Override
  public Context E() {
    // Returns null while super.E() is null, unless the fix flag is set. Then the wrapper from an
    // earlier attach is returned; the flag is only true once that wrapper exists.
    if (super.E() == null && !disableContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @CallSuper
  @j0_2
  @Override
  public void O0(Activity activity) {
    super.O0(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later attach must target the activity the stored wrapper was built for. The wrapper and
    // injection are kept from the first attach, so another activity fails this check.
    f_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @CallSuper
  @Override
  public void P0(Context context) {
    super.P0(context);
    initializeContext();
    // Safe alongside O0: inject() is guarded by its flag, so attaching through both overloads
    // injects once.
    inject();
  }

  @Override
  public LayoutInflater b1(Bundle savedInstanceState) {
    return LayoutInflater.from(g_2.c(super.b1(savedInstanceState), this));
  }

  @Override
  public final g_2 Q() {
    // Double-checked locking on a volatile field creates the component manager at most once across
    // threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ModalFragmentInjector) s()).inject((ModalFragment) c7.i_2.a(this));
    }
  }

  @Override
  public final Object s() {
    return Q().s();
  }
}
