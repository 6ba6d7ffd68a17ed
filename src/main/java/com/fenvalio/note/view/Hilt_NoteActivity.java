/*
 * Base class for NoteActivity, from com.fenvalio.note, that builds the activity's Hilt component
 * on first use and injects the activity when its context becomes available. The constructor
 * registers a listener that calls injectActivity. injectActivity gets the component through
 * generatedComponent and componentManager, which creates it once, under a lock. The component is
 * then cast to NoteActivity_GeneratedInjector to fill the activity's fields. The default view
 * model factory is wrapped so that Hilt can supply view models to this activity.
 */
package com.fenvalio.note.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;
import com.fenvalio.note.NoteActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class  Hilt_NoteActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Left null until componentManager first runs. It is volatile so that a thread reading a
     * non-null value sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stays false until the first injection, so later calls to injectActivity do nothing.
     */
    private boolean injected = false;

    /**
     * Protected, so subclasses in other packages can call it. The superclass constructor runs
     * before any subclass constructor body, so the listener is always registered first.
     */
    protected Hilt_NoteActivity() {
        registerInjectionListener();
    }

    // Injects the activity once its context becomes available.
    private void registerInjectionListener() {
        // ComponentActivity calls this listener at the start of its onCreate, so the fields are
        // set once a subclass's call to super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt as the fallback for view models that Hilt does not
        // know about.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check avoids taking the lock after creation, and the
        // inner check stops two threads from both creating a manager.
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

    protected void injectActivity() {
        if (!injected) {
            // Setting the flag before the injector call blocks a second injection if
            // injectActivity is reached again while injecting.
            injected = true;
            ((NoteActivity_GeneratedInjector) generatedComponent()).injectNoteActivity((NoteActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
