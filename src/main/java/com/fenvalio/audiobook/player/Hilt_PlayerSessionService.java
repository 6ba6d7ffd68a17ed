/*
 * Base class for the player's media session service that performs member injection when the
 * service is created. onCreate runs inject() before super.onCreate(). inject() reaches the service
 * component through generatedComponent() and the lazily built componentManager(), then casts it to
 * PlayerSessionServiceComponent.
 */
package com.fenvalio.audiobook.player;

import androidx.media3.session.MediaSessionService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PlayerSessionService extends MediaSessionService implements GeneratedComponentManagerHolder {

	private final Object componentManagerLock = new Object();
	/**
	 * Must stay volatile for the double-checked locking in componentManager(), so no thread sees a partly
	 * built manager.
	 */
	private volatile ServiceComponentManager componentManager;
	/**
	 * Stops a second inject() call from injecting again; it is a plain field, read and written
	 * without the lock.
	 */
	private boolean injected = false;

	Hilt_PlayerSessionService() {
	}

	// Lazily creates the component manager using double-checked locking.
	@Override
	public final ServiceComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ServiceComponentManager createComponentManager() {
		return new ServiceComponentManager(this);
	}

	protected void inject() {
		if (!injected) {
			injected = true;
			((PlayerSessionServiceComponent) generatedComponent()).inject((PlayerSessionService) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	@CallSuper
	public void onCreate() {
		// Injection comes first so the injected player is already set when the media session
		// service's own onCreate runs.
		inject();
		super.onCreate();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
