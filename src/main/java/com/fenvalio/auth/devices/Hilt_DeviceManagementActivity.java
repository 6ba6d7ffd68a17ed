package com.fenvalio.auth.devices;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Base class that injects the dependencies of {@link DeviceManagementActivity} once a context is available. */
public abstract class Hilt_DeviceManagementActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that sees a non-null manager also sees it fully constructed when
   * double-checked locking is used.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated context-available callbacks skip injection, and an injection
   * that fails is never retried.
   */
  private boolean injected = false;

  /**
   * Registration in the constructor ensures the callback is already present when the first context
   * arrives.
   */
  Hilt_DeviceManagementActivity() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    // Injects as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
       Hilt_DeviceManagementActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds the view models it has bindings for; any other view model is created by the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it once under the lock on first use. */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again inside the lock, so threads that both saw null before locking still
          // create just one manager.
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
      // The flag is raised before the component lookup and cast, so an exception there does not
      // lead to a second attempt.
      injected = true;
      // This cast succeeds only if the generated activity component implements
      // DeviceManagementActivityComponent; otherwise it throws ClassCastException.
      ((DeviceManagementActivityComponent) generatedComponent()).inject((DeviceManagementActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The same component instance is returned on every call, because the manager is created only
    // once.
    return componentManager().generatedComponent();
  }
}
