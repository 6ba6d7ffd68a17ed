/*
 * Base class for BookQuizActivity that adds Hilt injection. Both constructors register a listener
 * that calls inject() once a context is available. inject() gets the activity component through a
 * lazily created ActivityComponentManager and passes the activity to BookQuizActivityInjector. The
 * default view model factory is also routed through Hilt's activity factory.
 */
package com.jallelin.activity.book_quiz;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookQuizActivity extends AppCompatActivity
  implements dagger.hilt.internal.GeneratedComponentManagerHolder  {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(): after the first call every later call does nothing.
   */
  private boolean injected = false;

  Hilt_BookQuizActivity() {
    super();
    this.registerInjectListener();
  }

  Hilt_BookQuizActivity(int contentLayoutId) {
    super(contentLayoutId);
    this.registerInjectListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass factory is handed in as the delegate Hilt's activity factory wraps, rather
    // than being replaced.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: the component manager is created at most once,
    // even if componentManager() is reached from several threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager =  createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; componentManager() calls it at most once, inside the lock.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so if that call throws, a later inject() will
      // not try again.
      injected = true;
      ((BookQuizActivityInjector) generatedComponent()).inject((BookQuizActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
