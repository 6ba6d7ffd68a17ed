/*
 * Base dialog fragment that injects SentencePracticeModal through Hilt. On either onAttach
 * overload it wraps the host context with a component-aware ContextWrapper and then runs inject().
 * inject() casts the lazily built fragment component to SentencePracticeModalComponent and injects
 * the fragment once. getContext() and onGetLayoutInflater hand out wrapped contexts, so views and
 * lookups see the fragment's component. An optional layout id makes onCreateView inflate a fixed
 * layout.
 */
package com.jallelin.activity.sentence_practice.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt base class that injects {@link SentencePracticeModal}. */
public abstract class
        HiltSentencePracticeModalFragment extends AppCompatDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created once on first attach and reused; getContext() returns it in place of the raw host
     * context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context during initializeContext. While false, getContext() returns null
     * whenever the fragment has no host context.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltSentencePracticeModalFragment() {
    }

    HiltSentencePracticeModalFragment(int contentLayoutId) {
        super();
        // A zero id keeps the superclass's onCreateView behaviour.
        this.contentLayoutId = contentLayoutId;
    }

    /** Layout inflated by onCreateView when non-zero (appcompat 1.3.1 has no AppCompatDialogFragment(int)). */
    private int contentLayoutId;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        if (contentLayoutId != 0) {
          // attachToRoot is false because the fragment manager adds the returned view to the
          // container itself.
          return inflater.inflate(contentLayoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper and reads the flag, so later attaches keep
            // the original wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With the flag false, the default, a detached fragment reports null instead of a stale
        // wrapper. Only when the flag is set does the cached wrapper survive detachment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper that already exists must belong to the same activity. Reattaching a retained
        // fragment to a new activity fails here rather than keeping the old activity's component.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        // inject() runs after the wrapper exists, and its injected flag means a repeated attach
        // does not inject again.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so that views inflated for this fragment can reach the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation, as in the activity base: the lock is taken only while the
        // manager is still null.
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
        // Set before injecting, so repeated onAttach calls on either overload inject only once.
        if (!injected) {
            injected = true;
            SentencePracticeModalComponent component = (SentencePracticeModalComponent) generatedComponent();
            component.injectSentencePracticeModal((SentencePracticeModal) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
