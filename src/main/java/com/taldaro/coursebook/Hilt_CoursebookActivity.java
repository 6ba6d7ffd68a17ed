/*
 * A base activity that has Hilt inject it once a context is available. The constructor registers a
 * listener that calls injectOnce, which passes the activity to the component's injectActivity. The
 * component comes from a manager that is created lazily under a lock and then cached. ViewModel
 * factory requests go through Hilt's activity factory.
 */
package com.taldaro.coursebook;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.taldaro.viewer.AbsBookActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_CoursebookActivity extends AbsBookActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lazy creation in componentManager() publishes a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Not volatile and not locked; it only stops a second call of injectOnce from injecting again.
     */
    private boolean injected = false;

    Hilt_CoursebookActivity() {
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (injected) {
            return;
        }
        // Set before injecting, so a nested call made during injection returns early.
        injected = true;
        ((CoursebookComponent) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
