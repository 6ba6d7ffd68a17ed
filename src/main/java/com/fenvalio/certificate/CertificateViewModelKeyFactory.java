/*
 * Supplies the string key for CertificateViewModel by calling CertificateViewModelModule's
 * provideClassName and throwing if that returns null.
 */
package com.fenvalio.certificate;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class CertificateViewModelKeyFactory implements dagger.internal.Factory<String> {
	@Override
	public String get() {
		return provideKey();
	}

	public static CertificateViewModelKeyFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static String provideKey() {
		return Preconditions.checkNotNullFromProvides(CertificateViewModelModule.CertificateViewModelClassName.provideClassName());
	}

	/**
	 * The factory holds no state, so one shared instance is created when create first touches this
	 * holder class.
	 */
	private static final class InstanceHolder {
		private static final CertificateViewModelKeyFactory INSTANCE = new CertificateViewModelKeyFactory();
	}
}
