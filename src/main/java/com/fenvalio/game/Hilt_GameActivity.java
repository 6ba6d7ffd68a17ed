/*
 * Base class for GameActivity that connects it to Hilt's activity component. The constructor
 * registers a listener so that inject runs once a context becomes available. inject gets the
 * component lazily through componentManager and calls GameActivityInjector on it. The injected
 * flag makes any repeated call do nothing. getDefaultViewModelProviderFactory wraps the superclass
 * factory so that Hilt can supply bound view models.
 */
package com.fenvalio.game;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Together with the lock, volatile makes double-checked locking work: the unlocked read skips
     * the lock once the field is set, and the second check inside the lock ensures only one
     * manager is created when threads race.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a re-entrant or later call to inject returns without
     * injecting again.
     */
    private boolean injected = false;

    Hilt_GameActivity() {
        registerInjectCallback();
    }

    // Injects the activity as soon as a context becomes available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GameActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; it is only called from
     * componentManager, at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GameActivityInjector) generatedComponent()).injectGameActivity((GameActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
