package com.jallelin.modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import java.lang.Deprecated;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt base class that injects {@link SelectOptionModal} once it is attached. */
public abstract class HiltModalFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder {

    /** Context passed to managers */
    private ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper after the fragment loses its base context,
     * instead of null. It is set from the FragmentGetContextFix flag the first time the wrapper is
     * built.
     */
    private boolean disableGetContextFix;

    /** Component Manager for nested requests */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager in componentManager(); later reads skip the lock.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Injection runs at most once per instance, even if onAttach is called again.
     */
    private boolean injected = false;

    HiltModalFragment() {
        super();
    }

    HiltModalFragment(int contentLayoutId) {
        super();
        this.contentLayoutId = contentLayoutId;
    }

    /** Layout inflated by onCreateView when non-zero (appcompat 1.3.1 has no AppCompatDialogFragment(int)). */
    private int contentLayoutId;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        if (contentLayoutId != 0) {
          return inflater.inflate(contentLayoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Creates a context wrapper for this Fragment. */
    private void initializeComponentContext() {
        // The wrapper is built once and reused on every later attach, which is why
        // onAttach(Activity) requires the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** @return ViewModel factory specific to this fragment */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // getContext can be null if it is detached.
    @Override
    public Context getContext() {
        // Returns null only when detached and disableGetContextFix is false; otherwise the wrapper is
        // created or reused.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attaching again is only allowed to the same activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The check runs before initialization, so it compares against the wrapper from the
        // previous attach.
        initializeComponentContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater wraps the superclass inflater's context, so views inflated here resolve
        // dependencies through this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the manager built inside the lock
        // visible to threads that skip it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()} method.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a nested call during injection does not
            // inject again.
            injected = true;
            ((ModalFragmentInjector) generatedComponent()).injectSelectOptionModal((SelectOptionModal) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component is created lazily by componentManager() on first access.
        return componentManager().generatedComponent();
    }
}
