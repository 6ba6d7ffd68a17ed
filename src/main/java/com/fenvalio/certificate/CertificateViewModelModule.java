package com.fenvalio.certificate;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;

@a7.a_2(topLevelClass = CertificateViewModel.class)
public final class CertificateViewModelModule {

	private CertificateViewModelModule() {

	}

	@p6.h_2
	@dagger.hilt.e_2(r6.f_2.class)
	public abstract static class CertificateViewModelBinds {

		private CertificateViewModelBinds() {

		}

		/**
		 * Keyed by the class-name string, which must equal the one returned by provideClassName
		 * below.
		 */
		@p6.a_2
		@p7.d_2
		@p7.h_2("com.fenvalio.certificate.CertificateViewModel")
		@d_2
		public abstract y0_2 bindViewModel(
				CertificateViewModel codegenParam);
	}

	@p6.h_2
	@dagger.hilt.e_2(r6.b_2.class)
	public final static class CertificateViewModelClassName {


		private CertificateViewModelClassName() {

		}

		@p6.i_2
		@p7.e_2
		@d_2.a_2
		public static String provideClassName() {
			// Keep this literal identical to the key on bindViewModel. Renaming the view model
			// means changing both.
			return "com.fenvalio.certificate.CertificateViewModel";
		}
	}
}
