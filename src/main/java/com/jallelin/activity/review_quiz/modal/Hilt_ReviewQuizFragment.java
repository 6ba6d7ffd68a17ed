package com.jallelin.activity.review_quiz.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import c.j0_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReviewQuizFragment extends AppCompatDialogFragment implements c7.d_2 {
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ReviewQuizFragment() {
    super();
  }

  /**
   * @param contentLayoutId the layout to be inflated in this fragment.
   */
  Hilt_ReviewQuizFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory C() {
    return DefaultViewModelFactories.b(this, super.C());
  }

  @Override
  public Context E() {
    // Returns null while no base context is attached, unless the flag read when the wrapper was
    // built says otherwise; before the first wrap that flag is false.
    if (super.E() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @j0_2
  public void O0(Activity activity) {
    super.O0(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // This holds on the first attach, when there is no wrapper yet, or when the existing wrapper
    // was built around this same activity.
    c7.f_2.d(contextWrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    // Both attach paths run the same two steps; repeating them does nothing because each step
    // guards on its own field.
    initializeContext();
    inject();
  }

  @Override
  @CallSuper
  public void P0(Context context) {
    super.P0(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater b1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.b1(savedInstanceState);
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.c(inflater, this));
  }

  // Wraps the base context once so that it can serve the fragment's component.
  private void initializeContext() {
    if (contextWrapper == null) {
      // The wrapper is built only once, so any later base context is ignored; that is why the
      // attach check compares activities.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.b(super.E(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.E());
    }
  }

  /**
   * @return The component manager of this fragment, created lazily under a lock.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager Q() {
    // Double-checked locking: the volatile field makes a manager published by another thread fully
    // visible, and the lock stops two threads from each creating one.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by a base class to provide a custom
   * {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once through the entry point of its component.
   */
  protected void inject() {
    // The flag is set before the call, so a re-entrant call does nothing and a failed injection is
    // not retried.
    if (!injected) {
      injected = true;
      ((ReviewQuizFragmentInjector) s()).injectReviewQuizFragment((ReviewQuizFragment) c7.i_2.a(this));
    }
  }

  @Override
  public final Object s() {
    return Q().s();
  }
}
