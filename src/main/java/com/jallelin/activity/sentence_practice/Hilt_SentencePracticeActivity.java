package com.jallelin.activity.sentence_practice;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.a1_2;

import app.support.i_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base that injects SentencePracticeActivity through SentencePracticeActivityComponent. A subclass
 * that is not SentencePracticeActivity fails the cast in inject().
 */
public abstract class Hilt_SentencePracticeActivity extends
        AppCompatActivity implements c7.d_2 {

    /**
     * Volatile so the double-checked read in Q() never sees a partly built manager from another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SentencePracticeActivity() {
        super();
        registerInjectCallback();
    }

    Hilt_SentencePracticeActivity(int contentLayoutId) {
        // Both constructors register the callback, so injection happens whichever one a subclass
        // calls.
        super(contentLayoutId);
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        // Register a callback to inject the Activity once it's context is set.
        m(new androidx.activity.contextaware.d_2() {
            @Override
            public void a(Context context) {
                Hilt_SentencePracticeActivity.this.inject();
            }
        });
    }


    @Override
    public a1_2.b_2 C() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.C());
    }

    @Override
    public final ActivityComponentManager Q() {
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
        // The flag makes injection run once, even if the callback fires more than once.
        if (!injected) {
            injected = true;
            SentencePracticeActivityComponent test = (SentencePracticeActivityComponent) s();
            test.inject((SentencePracticeActivity) i_2.a(this));
        }
    }

    @Override
    public final Object s() {
        return Q().s();
    }

}
