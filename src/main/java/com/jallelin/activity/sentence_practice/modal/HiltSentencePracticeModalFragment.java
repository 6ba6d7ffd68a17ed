package com.jallelin.activity.sentence_practice.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.n_2;
import androidx.lifecycle.a1_2;

import androidx.annotation.CallSuper;
import c.j0_2;

import app.support.f_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt base class that injects {@link SentencePracticeModalFragment}. */
public abstract class
        HiltSentencePracticeModalFragment extends n_2
        implements c7.d_2 {

    /**
     * Set only while null by initializeContext(), then kept for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltSentencePracticeModalFragment() {
    }

    HiltSentencePracticeModalFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.E(), this);
            hasHiltContext = dagger.hilt.android.flags.a_2.a(super.E());
        }
    }

    @Override
    public a1_2.b_2 C() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.C());
    }

    @Override
    public Context E() {
        // Before attach there is no base context; without a Hilt context this returns null rather
        // than building a wrapper.
        if (super.E() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @CallSuper
    @j0_2
    @Override
    public void O0(Activity activity) {
        super.O0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity than the existing wrapper was built
        // from. The first attach passes because the wrapper is still null.
        f_2.d(
                wrapper == null || FragmentComponentManager.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The check above reads the wrapper before this call sets it; reversing the order would
        // make the check compare against itself.
        initializeContext();
        inject();
    }

    @CallSuper
    @Override
    public void P0(Context context) {
        super.P0(context);
        initializeContext();
        // Both attach overrides call inject(), and the injected flag keeps the second call from
        // injecting again.
        inject();
    }

    @Override
    public LayoutInflater b1(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.c(super.b1(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager Q() {
        // Same double-checked creation as the activity base; the volatile field keeps other
        // threads from seeing a partly built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            SentencePracticeModalComponent test = (SentencePracticeModalComponent) s();
            test.inject((SentencePracticeModalFragment) c7.i_2.a(this));
        }
    }

    @Override
    public final Object s() {
        return Q().s();
    }
}
