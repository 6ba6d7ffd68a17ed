/*
 * Supplies dependency injection for the stage chooser screen: a listener registered in the
 * constructor calls inject once the context exists. Inject asks a lazily built activity component
 * manager for its component and injects this activity as a StageChooser. The same manager backs
 * generatedComponent, and the superclass ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.fenvalio.bookshelf.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StageChooserActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager call; volatile so the double-checked read outside the
   * lock sees a fully assigned value.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_StageChooserActivity() {
    this.registerContextAvailableListener();
  }

  // Injection happens once the activity's context becomes available.
  private void registerContextAvailableListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_StageChooserActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two racing threads create only one manager.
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

  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later call on this instance skips injection.
      injected = true;
      ((com.fenvalio.bookshelf.view.chooser.StageChooserActivityComponent) this.generatedComponent()).inject((StageChooser) UnsafeCasts.<StageChooser>unsafeCast(this)
      );
    }
  }
}
