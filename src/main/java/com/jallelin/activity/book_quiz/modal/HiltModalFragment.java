/*
 * Base dialog fragment for BookQuizModal that adds Hilt field injection and an optional content
 * layout. On attach it wraps the host context through FragmentComponentManager, reads the
 * get-context fix flag, and injects once through ModalFragmentInjector, using a lazily created
 * FragmentComponentManager. getContext hands out the wrapped context, onGetLayoutInflater hands
 * out an inflater built on a wrapped context, and the default view model factory goes through
 * Hilt.
 */
package com.jallelin.activity.book_quiz.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltModalFragment extends AppCompatDialogFragment
  implements GeneratedComponentManagerHolder  {

  /**
   * Built on the first initializeContext call and then reused by every getContext call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set only in the same step that creates contextWrapper, so it stays false until the wrapper
   * exists.
   */
  private boolean disableContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Leaves contentLayoutId at 0, so onCreateView falls back to the superclass view.
   */
  HiltModalFragment() {
  }

  /**
   * Stores the layout id for onCreateView to inflate, while the superclass is built with its
   * no-argument constructor.
   */
  HiltModalFragment(int contentLayoutId) {
    super();
    this.contentLayoutId = contentLayoutId;
  }

  /** Layout inflated by onCreateView when non-zero (appcompat 1.3.1 has no AppCompatDialogFragment(int)). */
  private int contentLayoutId;

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
    if (contentLayoutId != 0) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(contentLayoutId, container, false);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  private void initializeContext() {
    // Runs its body only while no wrapper exists. Later attaches keep the first wrapper and the
    // flag read alongside it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,  super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null while super.getContext() is null, unless the fix flag is set. Then the wrapper from an
    // earlier attach is returned; the flag is only true once that wrapper exists.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must resolve to this same activity, because
    // initializeContext would reuse it rather than rebuild it.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Safe alongside onAttach(Activity): inject() is guarded by its flag, so attaching through both
    // overloads injects once.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper around the superclass inflater on each call, so views inflated through
    // it get a context tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Same double-checked locking on a volatile field as the activity base: at most one
    // FragmentComponentManager is created per fragment.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a failed injection is not retried by a later
      // attach.
      injected = true;
      ((ModalFragmentInjector) generatedComponent()).injectBookQuizModal((BookQuizModal) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
