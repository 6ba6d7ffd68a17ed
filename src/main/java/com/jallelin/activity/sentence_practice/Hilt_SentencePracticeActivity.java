/*
 * Base activity that wires Hilt injection into SentencePracticeActivity. Each constructor
 * registers a listener that runs inject() once the activity has a context. inject() takes the
 * lazily created component from componentManager(), casts it to SentencePracticeActivityComponent
 * and hands it the activity. The component manager is built once under double-checked locking, and
 * the injected flag makes inject() a one-time step. The default view-model factory is also swapped
 * for one that can resolve Hilt view models.
 */
package com.jallelin.activity.sentence_practice;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SentencePracticeActivity extends
        AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked read in componentManager() never sees a partly built manager from another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private monitor for the double-checked creation of componentManager, so no outside code can
     * block on it.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so later context callbacks do not inject fields a second time.
     */
    private boolean injected = false;

    Hilt_SentencePracticeActivity() {
        super();
        // Injection waits until a context is available rather than running here, because the
        // component manager needs the activity attached to build its component.
        registerInjectCallback();
    }

    Hilt_SentencePracticeActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        // Register a callback to inject the Activity once it's context is set.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SentencePracticeActivity.this.inject();
            }
        });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models bound through Hilt are created with their
        // dependencies, while other view models still fall back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check avoids taking the lock once the manager exists; the second check
        // inside the lock keeps two racing threads from creating two managers.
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

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast only holds if the component built for this activity implements
            // SentencePracticeActivityComponent; otherwise it throws ClassCastException.
            SentencePracticeActivityComponent component = (SentencePracticeActivityComponent) generatedComponent();
            component.inject((SentencePracticeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
