/*
 * Ties a dialog fragment to a fragment-level dependency component and injects it as a
 * RoleplayScenarioModal through RoleplayFragmentInjector during attach. The first attach wraps the
 * host context once. getContext then returns that wrapper, and the layout inflater is rebuilt over
 * one, so the fragment and its views resolve against its component. generatedComponent reads
 * through a lazily made, shared component manager. View models use a factory placed in front of
 * the default one.
 */
package com.jallelin.activity.roleplay.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * inject casts this to RoleplayScenarioModal, so the concrete subclass must be that type or the
 * first attach throws a ClassCastException.
 */
public abstract class Hilt_RoleplayFragment extends AppCompatDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager assigned under the lock is seen whole by threads taking the unlocked
   * path in componentManager.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Raised before the injector runs, limiting injection to one per instance.
   */
  private boolean injected = false;

  Hilt_RoleplayFragment() {
    super();
  }

  /**
   * @param contentLayoutId the layout to be inflated in this fragment.
   */
  Hilt_RoleplayFragment(int contentLayoutId) {
    super();
    // Stored for onCreateView because the superclass constructor used here takes no layout.
    this.contentLayoutId = contentLayoutId;
  }

  /** Layout inflated by onCreateView when non-zero (appcompat 1.3.1 has no AppCompatDialogFragment(int)). */
  private int contentLayoutId;

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
    // The no-argument constructor leaves this at zero, which sends control to the superclass
    // implementation.
    if (contentLayoutId != 0) {
      return inflater.inflate(contentLayoutId, container, false);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  private ContextWrapper contextWrapper;

  /**
   * Set once from the base context in initializeContext; when true, getContext keeps returning the
   * old wrapper after the base context goes away.
   */
  private boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Example: before any attach the base context is null and this flag is still false, so
    // getContext returns null and builds no wrapper.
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
    // Reads the wrapper left by any earlier attach before initializeContext runs.
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Because the wrapper is never rebuilt, attaching to a second activity would leave it pointing
    // at the first; this fails with the given message instead.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // AndroidX's onAttach(Context) also calls the Activity overload when a host activity exists,
    // so these repeats do nothing through the null check and the injected flag.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater this fragment hands out carries a wrapper bound to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the base context once so that it can serve the fragment's component.
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The component manager of this fragment, created lazily under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // First check avoids locking once the manager exists; the second, under the lock, prevents two
    // threads from both creating one.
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
   * {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    // The manager is given the fragment itself, and every component lookup in this class goes
    // through it.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once through the entry point of its component.
   */
  protected void inject() {
    if (!injected) {
      // Set first so a re-entrant inject() during the injector call returns at once.
      injected = true;
      ((RoleplayFragmentInjector) generatedComponent()).injectRoleplayScenarioModal((RoleplayScenarioModal) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
