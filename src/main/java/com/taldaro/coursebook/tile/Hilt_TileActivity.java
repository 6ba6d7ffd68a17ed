/*
 * Base activity for TileActivity that injects its fields the first time a Context becomes
 * available. Both constructors register that listener. inject() then asks componentManager() for
 * the component, which is built at most once and reused, casts it to TileActivityComponent, and
 * passes this activity in. View models obtained through the default factory go through Hilt's
 * activity factory, which wraps the AppCompat default.
 */
package com.taldaro.coursebook.tile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_TileActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread reading a non-null manager outside the lock also sees it fully
   * constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before the inject call, so any later call to inject() on the same activity does
   * nothing and fields are filled only once.
   */
  private boolean injected = false;

  Hilt_TileActivity() {
    registerContextListener();
  }

  Hilt_TileActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  // Injects once a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  // Lazily creates the component manager using double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook for supplying another manager. componentManager() calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TileActivityComponent) generatedComponent()).injectTileActivity((TileActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory in so Hilt's activity factory can wrap the AppCompat default
    // rather than replace it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
