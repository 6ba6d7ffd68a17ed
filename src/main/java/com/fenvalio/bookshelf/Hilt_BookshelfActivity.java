/*
 * Base activity for BookshelfActivity that ties Hilt field injection to the activity lifecycle.
 * The constructor registers a context-available listener that calls injectIfNecessary. That method
 * gets the component through componentManager(), which creates the manager at most once under a
 * lock. It then hands this activity to the BookshelfActivitySubcomponent entry point.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's activity factory.
 */
package com.fenvalio.bookshelf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_BookshelfActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock in componentManager() still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Limits injection to once per instance; it is set before inject runs, so a repeated context
     * callback or a re-entrant call does nothing.
     */
    private boolean injected = false;

    Hilt_BookshelfActivity() {
        super();
        // Registering here puts the listener in place before onCreate, which is when androidx
        // reports the context as available, so injection happens as soon as a context exists.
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
        // Wraps the superclass factory so that Hilt can create the view models it knows about,
        // while other ViewModel classes still go to the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                /* owner= */ this,
                /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from both creating one.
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
            injected = true;
            // This cast holds only while the component from generatedComponent() implements
            // BookshelfActivitySubcomponent.
            ((BookshelfActivitySubcomponent) generatedComponent()).inject(UnsafeCasts.<BookshelfActivity>unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
