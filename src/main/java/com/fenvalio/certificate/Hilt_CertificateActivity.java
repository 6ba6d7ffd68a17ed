package com.fenvalio.certificate;

import android.content.Context;

import androidx.lifecycle.a1_2;

import com.fenvalio.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for CertificateActivity. The constructor registers inject() as a callback, so members are
 * filled in when that callback fires, at most once.
 */
public abstract class Hilt_CertificateActivity extends BaseActivity implements c7.d_2 {
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Plain boolean, not volatile; it is only a guard against a repeated callback.
	 */
	private boolean injected = false;

	Hilt_CertificateActivity() {
		registerInjectionListener();
	}

	private void registerInjectionListener() {
		m(new androidx.activity.contextaware.d_2() {
			@Override
			public void a(Context context) {
				inject();
			}
		});
	}

	@Override
	public a1_2.b_2 C() {
		return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.C());
	}

	@Override
	public final ActivityComponentManager Q() {
		// Double-checked lazy creation. The volatile field and the second null check stop two
		// racing threads from each building a manager.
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
			// The flag is set before the component call, so an inject that throws is never
			// retried.
			injected = true;
			((CertificateComponent) s()).inject((CertificateActivity) c7.i_2.a(this));
		}
	}

	@Override
	public final Object s() {
		return Q().s();
	}
}
