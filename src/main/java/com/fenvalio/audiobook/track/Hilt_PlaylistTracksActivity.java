package com.fenvalio.audiobook.track;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Base class that injects the dependencies of {@link PlaylistTracksActivity} once a context is available. */
public abstract class Hilt_PlaylistTracksActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() never lets another thread see a
   * non-null but partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context-available callback does nothing, and a failed
   * injection is not retried.
   */
  private boolean injected = false;

  /**
   * Registration happens in the constructor, so the callback is already in place when the activity
   * first receives a context.
   */
  Hilt_PlaylistTracksActivity() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    // Injects as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
       Hilt_PlaylistTracksActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built through the Hilt factory; any other view model falls back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it once under the lock on first use. */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one manager.
        if (componentManager == null) {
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
      // Flag is set before the lookup, so an exception below leaves the activity marked as
      // injected.
      injected = true;
      // The cast holds only if the generated activity component implements this entry point;
      // otherwise it throws ClassCastException.
      ((PlaylistTracksActivityComponent) generatedComponent()).inject((PlaylistTracksActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Always the same component for this activity, because the manager is created only once.
    return componentManager().generatedComponent();
  }
}
