/*
 * Base for a Hilt fragment: on attach it wraps the host context in a component-aware
 * ContextWrapper, then injects itself as an ActivityReportFragment through ActivityReportInjector,
 * only the first time. Injection reaches the component through generatedComponent(), which has
 * componentManager() build the FragmentComponentManager lazily. Both onAttach overloads keep that
 * order, wrapper then injection. getContext(), the layout inflater and the default ViewModel
 * factory all go through Hilt, so code in the fragment resolves dependencies from its component.
 */
package spindle.speech.container.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ActivityReportFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept, so getContext() can still return it once the base
     * context is gone.
     */
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper is built, which makes getContext() return null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked read in componentManager() never sees a manager that is only partly built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * Guards injectIfNecessary(); both onAttach overloads call it, so without the flag one attach
     * could inject twice.
     */
    private boolean injected;

    ActivityReportFragmentBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    ActivityReportFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach the flag is false, so a null base context gives null; with the fix
        // disabled, a null base context after attach returns the cached wrapper instead.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: once the manager is built, the unlocked read skips the lock, and the
        // second check stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // A later attach must resolve to the same activity as the cached wrapper, since that
        // wrapper is never rebuilt.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // Set before inject() runs, so a re-entrant call during injection does nothing.
            this.injected = true;
            ((ActivityReportInjector) generatedComponent()).inject((ActivityReportFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context, so views it inflates reach the fragment component too.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
