/*
 * Base for RedeemActivity that connects it to the Hilt activity component. The constructor
 * registers a context-available listener. On the first callback, the lazily built component is
 * cast to RedeemActivity_GeneratedInjector and used to inject this activity. View models are
 * resolved through Hilt's activity factory, layered over the default factory. The component
 * manager is created at most once, and both componentManager and generatedComponent read that one
 * manager.
 */
package com.fenvalio.redeem;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RedeemActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * This field is volatile so that the double-checked read in componentManager sees a fully
     * built manager when another thread created it.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that members are injected only once, even if the context-available callback
     * fires more than once.
     */
    private boolean injected = false;

    Hilt_RedeemActivity() {
        super();
        registerInjectCallback();
    }

    // Members are injected as soon as the activity's context becomes available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path without locking. The second null check inside the lock stops two threads that
        // both saw null from building two managers.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a re-entrant call to inject returns
            // without injecting again.
            injected = true;
            ((RedeemActivity_GeneratedInjector) generatedComponent()).inject((RedeemActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
