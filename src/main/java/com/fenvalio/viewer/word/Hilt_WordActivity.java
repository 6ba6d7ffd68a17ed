/*
 * Gives WordActivity its dependencies through Hilt. Each constructor registers a listener that
 * calls inject() once the activity's context is available. inject() gets the activity component
 * from a lazily built ActivityComponentManager and passes the activity to
 * WordActivityGeneratedInjector. The default ViewModel factory is wrapped so view models bound
 * through Hilt can be created. The component manager is built once under a lock, and every later
 * call reuses it.
 */
package com.fenvalio.viewer.word;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WordActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Makes inject() run its body at most once, even if the context listener fires again.
   */
  private boolean injected = false;
  Hilt_WordActivity() {
    registerOnContextAvailable();
  }

  Hilt_WordActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerOnContextAvailable();
  }
  
  private void registerOnContextAvailable() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_WordActivity.this.inject();
      }
    });
  }
  
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked lazy init: the volatile field lets the unlocked read see a fully built
    // manager, and the second check under the lock stops two threads from each building one.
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
      ((WordActivityGeneratedInjector) generatedComponent()).injectWordActivity((WordActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
