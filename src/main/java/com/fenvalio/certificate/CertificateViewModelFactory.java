/*
 * Builds CertificateViewModel instances for Dagger: get takes a Context from the provider on every
 * call and passes it to newInstance, so each call yields a new view model.
 */
package com.fenvalio.certificate;

import android.content.Context;

@dagger.internal.DaggerGenerated
public final class CertificateViewModelFactory implements dagger.internal.Factory<CertificateViewModel> {
	private final javax.inject.Provider<Context> contextProvider;

	public CertificateViewModelFactory(javax.inject.Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public CertificateViewModel get() {
		return newInstance(contextProvider.get());
	}

	public static CertificateViewModelFactory create(javax.inject.Provider<Context> contextProvider) {
		return new CertificateViewModelFactory(contextProvider);
	}

	/**
	 * Static path that needs no factory object, for callers that already hold a Context.
	 */
	public static CertificateViewModel newInstance(Context context) {
		return new CertificateViewModel(context);
	}
}
