/*
 * Provides dependency injection for the book search activity. A listener added in the constructor
 * calls inject() when the context becomes available. inject() then reaches the component through a
 * manager built on first use and calls injectSearchBookActivity with this instance. ViewModels
 * requested by the activity come from a factory that consults the same component first.
 */
package com.fenvalio.search;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchBookActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped to true before injection runs, so only the first context-available callback reaches
     * the injector for this instance.
     */
    private boolean injected = false;

    Hilt_SearchBookActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels bound in the component's map are created with their dependencies, and
        // anything else falls back to the superclass factory passed as the second argument.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchBookActivity_GeneratedInjector) generatedComponent()).injectSearchBookActivity(((SearchBookActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Checked once outside and once inside the lock, so after the first call no locking
        // happens, and concurrent first calls still share one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
