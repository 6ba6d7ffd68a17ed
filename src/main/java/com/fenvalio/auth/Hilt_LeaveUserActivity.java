package com.fenvalio.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Base class that injects the dependencies of {@link LeaveUserActivity} once a context is available. */
public abstract class Hilt_LeaveUserActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so double-checked locking publishes the manager only after it is fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second context-available callback does not inject again, and an
   * injection that throws is not repeated.
   */
  private boolean injected = false;

  /**
   * Registered in the constructor, so the callback exists before the activity is attached to a
   * context.
   */
  Hilt_LeaveUserActivity() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    // Injects as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
       Hilt_LeaveUserActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: Hilt-bound view models come from Hilt, and all others are
    // created by the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it once under the lock on first use. */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check under the lock ensures only one manager is created when threads
          // race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager that is used by {@link #componentManager()}. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects the dependencies into this activity, only the first time it is called. */
  protected void inject() {
    if (!injected) {
      // Marked before the component lookup, so an exception afterwards still leaves the flag set.
      injected = true;
      // Fails with ClassCastException unless the generated activity component implements
      // LeaveUserActivityComponent.
      ((LeaveUserActivityComponent) generatedComponent()).inject((LeaveUserActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Returns the same component on every call, because the manager is created only once per
    // activity.
    return componentManager().generatedComponent();
  }
}
