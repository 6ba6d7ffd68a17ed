/*
 * Base activity that performs injection for FocusActivity. Both constructors register a
 * context-available listener that calls inject. inject gets the activity component through a
 * lazily created ActivityComponentManager and casts it to FocusActivityInjector. The injected flag
 * limits injection to one run per instance. The default view model factory is wrapped so Hilt can
 * build injectable view models.
 */
package com.taldaro.coursebook.focus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FocusActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager() never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock for the double-checked creation in componentManager(), separate from the
   * activity's own monitor.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FocusActivity() {
    super();
    addInjectionListener();
  }

  Hilt_FocusActivity(int contentLayoutId) {
    super(contentLayoutId);
    addInjectionListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory, which Hilt falls back to for view models it does
    // not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
        .getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the managed component for activities.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called at most once per instance, from inside componentManager's locked check; subclasses may
   * override it to supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before injecting, so any later call, from the listener or elsewhere, returns
   * without injecting again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FocusActivityInjector) generatedComponent()).inject(
          (FocusActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
