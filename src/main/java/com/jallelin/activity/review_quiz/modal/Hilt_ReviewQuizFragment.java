/*
 * Binds a dialog fragment to a fragment-level dependency component and injects it, as a
 * ReviewQuizModal, through ReviewQuizFragmentInjector when it attaches. On attach the host context
 * is wrapped once. getContext returns that wrapper, and the layout inflater is built on one, so
 * lookups from the fragment and its views reach the fragment's component. The component manager is
 * created lazily and shared by every generatedComponent call. View models come from a factory
 * placed over the default one.
 */
package com.jallelin.activity.review_quiz.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject casts this to ReviewQuizModal, so the concrete subclass must be that type or the first
 * attach throws a ClassCastException.
 */
public abstract class Hilt_ReviewQuizFragment extends AppCompatDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set just before the injector call, so any later or nested inject() returns without injecting
   * again.
   */
  private boolean injected = false;

  Hilt_ReviewQuizFragment() {
    super();
  }

  /**
   * @param contentLayoutId the layout to be inflated in this fragment.
   */
  Hilt_ReviewQuizFragment(int contentLayoutId) {
    super();
    // Kept here because the superclass constructor takes no layout; onCreateView reads it.
    this.contentLayoutId = contentLayoutId;
  }

  /** Layout inflated by onCreateView when non-zero (appcompat 1.3.1 has no AppCompatDialogFragment(int)). */
  private int contentLayoutId;

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
    // Zero is what the no-argument constructor leaves, so only the layout-taking constructor
    // reaches this branch.
    if (contentLayoutId != 0) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(contentLayoutId, container, false);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the fallback delegate behind the injection-aware
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the base context is null; with the flag false this returns
    // null rather than a stale wrapper, and with it true the wrapper built on an earlier attach is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captures any wrapper from an earlier attach before initializeContext can set it.
    final ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is built only once, so a second attach to a different activity would keep one
    // bound to the old activity; this check fails fast instead.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // In AndroidX, super.onAttach(context) calls onAttach(Activity) when a host activity exists,
    // so these two calls usually repeat work and are no-ops through the null check and the
    // injected flag.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rebuilds the inflater over a wrapper tied to this fragment so views it inflates resolve
    // against the fragment's component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the base context once so that it can serve the fragment's component.
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, from the same base context, and never refreshed.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The component manager of this fragment, created lazily under a lock.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists; the inner
    // one stops two threads that both saw null from each creating a manager.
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
    if (!injected) {
      // The flag goes up before the call so that re-entry during injection cannot inject twice.
      injected = true;
      ((ReviewQuizFragmentInjector) generatedComponent()).injectReviewQuizModal((ReviewQuizModal) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
