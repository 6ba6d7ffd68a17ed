/*
 * Injects WordDetailActivity through Hilt. The constructor registers a listener that runs inject()
 * when the context becomes available. inject() takes the activity component from a lazily created
 * ActivityComponentManager and passes the activity to WordDetailActivityInjector. The default
 * ViewModel factory is wrapped so Hilt-bound view models can be built, and one component manager
 * is shared by all calls.
 */
package com.fenvalio.words;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import com.fenvalio.BaseActivity;

public abstract class Hilt_WordDetailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Makes injection happen at most once per instance, even if the context listener fires more than
   * once.
   */
  private boolean injected = false;
  Hilt_WordDetailActivity() {
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_WordDetailActivity.this.inject();
      }
    });
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the fast unlocked path see a fully built
    // manager, and the recheck inside the lock stops duplicate creation.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WordDetailActivityInjector) generatedComponent()).injectWordDetailActivity((WordDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
