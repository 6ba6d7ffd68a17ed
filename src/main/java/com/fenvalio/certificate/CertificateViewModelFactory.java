package com.fenvalio.certificate;

import android.content.Context;

@dagger.internal.e_2
public final class CertificateViewModelFactory implements dagger.internal.h_2<CertificateViewModel> {
	private final u7.c_2<Context> contextProvider;

	public CertificateViewModelFactory(u7.c_2<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public CertificateViewModel get() {
		return newInstance(contextProvider.get());
	}

	public static CertificateViewModelFactory create(u7.c_2<Context> contextProvider) {
		return new CertificateViewModelFactory(contextProvider);
	}

	public static CertificateViewModel newInstance(Context context) {
		return new CertificateViewModel(context);
	}
}
