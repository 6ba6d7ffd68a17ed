package com.taldaro.viewer.word;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WordActivity that injects the activity's dependencies once it has a context, and that
 * routes its default ViewModel factory through the dependency graph. Both constructors register
 * the context listener, so inject runs when ComponentActivity's onCreate dispatches context
 * availability, before WordActivity's own onCreate body continues. The component manager is
 * created lazily and then shared by generatedComponent and inject.
 */
abstract class Hilt_WordActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that the activity is injected at most once.
   */
  private boolean injected = false;

  Hilt_WordActivity() {
    super();
    initInjection();
  }

  Hilt_WordActivity(int contentLayoutId) {
    super(contentLayoutId);
    initInjection();
  }

  private void initInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // WordActivity's ViewModelProvider(this) obtains its view model through this factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link ActivityComponentManager}, creating it on first use.
   */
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
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WordActivityInjector) generatedComponent()).injectWordActivity(((WordActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
