/*
 * Wires ChartActivity into Hilt. The constructor registers a listener that injects once a Context
 * is available. The activity component manager is built lazily and kept for later calls. View
 * models are served by Hilt's factory layered over the default factory. inject reaches the
 * component through generatedComponent and calls ChartComponent.inject.
 */
package com.fenvalio.charts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ChartActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Stops a repeated context-available callback from injecting twice.
	 */
	private boolean injected = false;

	Hilt_ChartActivity() {
		registerInjectionListener();
	}

	private void registerInjectionListener() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt-registered view models come from Hilt's factory; any other request falls back to
		// the superclass factory.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking: the volatile read avoids the lock after setup, and the inner
		// check keeps concurrent callers from creating two managers.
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
			((ChartComponent) generatedComponent()).inject((ChartActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
