/*
 * Base for the playlist selection activity that injects it once a Context is available and routes
 * default ViewModel creation through Hilt. The constructor registers a listener whose callback
 * runs inject(). inject() takes the activity component from the lazily built componentManager()
 * and casts it to PlaylistSelectActivityComponent.
 */
package com.fenvalio.audiobook.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PlaylistSelectActivity extends BaseActivity implements GeneratedComponentManagerHolder {

	private final Object componentManagerLock = new Object();
	/**
	 * Must stay volatile for the double-checked locking in componentManager(), so no thread sees a partly
	 * built manager.
	 */
	private volatile ActivityComponentManager componentManager;
	/**
	 * Makes inject() inject at most once, even if the context listener fires again.
	 */
	private boolean injected = false;

	Hilt_PlaylistSelectActivity() {
		// Registered in the constructor so the listener is already in place when the activity's
		// Context becomes available.
		registerInjectionListener();
	}

	private void registerInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory: ViewModels in Hilt's key set, such as the one registered
		// in PlaylistSelectViewModelModule, are built from the graph, and others fall back to the
		// default factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	// Lazily creates the component manager using double-checked locking.
	@Override
	public final ActivityComponentManager componentManager() {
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
			((PlaylistSelectActivityComponent) generatedComponent()).inject((PlaylistSelectActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
