/*
 * Base activity that performs Hilt field injection for com.fenvalio.bookshelf.DeleteReadHistory. A
 * listener added in the constructor runs injectIfNecessary once the context is available. That
 * method gets the activity component from an ActivityComponentManager, which is built on first
 * use. It then passes this instance, cast to DeleteReadHistory, to
 * DeleteReadHistorySubcomponent.inject.
 */
package com.fenvalio.bookshelf.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_DeleteReadHistory extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees either null or a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Protected, unlike the package-private constructors of the other Hilt base activities here,
     * so DeleteReadHistory, which lives in com.fenvalio.bookshelf, can extend it from another
     * package.
     */
    protected Hilt_DeleteReadHistory() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNecessary();
                    }
                });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                /* owner= */ this,
                /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path: once the manager exists, it is returned without taking componentManagerLock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    /** Hilt injects the Activity */
    protected void injectIfNecessary() {
        if (!injected) {
            // The cast to DeleteReadHistory succeeds only when this object is that class or a
            // subclass, and the component cast needs the component to implement
            // DeleteReadHistorySubcomponent; otherwise a ClassCastException is thrown, after
            // injected is already true.
            injected = true;
            ((DeleteReadHistorySubcomponent) generatedComponent()).inject((com.fenvalio.bookshelf.DeleteReadHistory) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
