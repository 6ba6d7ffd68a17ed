/*
 * Base activity for VideoActivity that wires it into Hilt. Each constructor registers a listener,
 * so once the activity has a context, inject() asks the activity-level component to fill
 * VideoActivity's injected members. That component comes from an ActivityComponentManager that is
 * built on first use and then reused. ViewModels requested from the activity go through Hilt's
 * activity factory.
 */
package com.taldaro.coursebook.video.fullscreen;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VideoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    // Created lazily by componentManager()
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_VideoActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_VideoActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    /**
     * The listener fires once a context exists, so injection happens while the activity is being
     * created rather than in the constructor, where there is no context yet.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it stops two threads from each building their own manager.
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

    protected void inject() {
        // The flag limits injection to at most once, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((VideoActivityComponent) generatedComponent()).injectVideoActivity((VideoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build the ViewModels it has keys for and pass
        // every other request to the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
