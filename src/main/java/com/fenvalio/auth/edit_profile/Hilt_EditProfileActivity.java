/*
 * Hooks the edit-profile activity into Hilt. The constructor registers a listener, so once the
 * activity's context is available, injectActivity() asks the lazily built component manager for
 * the activity component and injects the activity's members. The same component backs
 * generatedComponent(). The default ViewModel factory is wrapped so that Hilt-registered
 * ViewModels are built from it.
 */
package com.fenvalio.auth.edit_profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;
import com.fenvalio.auth.UpdateProfileActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the edit-profile screen (UpdateProfileActivity) through its activity
 * component. The casts in injectActivity() hold only when the concrete class is UpdateProfileActivity.
 */
public abstract class Hilt_EditProfileActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked read outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected Hilt_EditProfileActivity() {
    super();

    // Registered in the constructor so that injection runs as soon as a context is available,
    // early in onCreate.
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered ViewModels come from the activity's component; any others fall back to the
    // wrapped default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call on the same instance does nothing.
      injected = true;
      ((EditProfileActivityComponent) generatedComponent()).inject(UnsafeCasts.<UpdateProfileActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
