/*
 * Registers CertificateViewModel with Hilt in two halves. A ViewModelComponent binding puts the
 * view model into Hilt's view model map under its class-name key. An ActivityRetainedComponent
 * provider adds the same class name to Hilt's key set. The map key string and the string returned
 * by provideClassName must match exactly, or the view model can't be looked up by name.
 */
package com.fenvalio.certificate;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CertificateViewModel.class)
public final class CertificateViewModelModule {

	/**
	 * Holds only nested modules, so it is never instantiated.
	 */
	private CertificateViewModelModule() {

	}

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
	public abstract static class CertificateViewModelBinds {

		private CertificateViewModelBinds() {

		}

		@dagger.Binds
		@dagger.multibindings.IntoMap
		@dagger.multibindings.StringKey("com.fenvalio.certificate.CertificateViewModel")
		@HiltViewModelMap
		public abstract ViewModel bindViewModel(
				CertificateViewModel viewModel);
	}

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
	public final static class CertificateViewModelClassName {


		private CertificateViewModelClassName() {

		}

		@dagger.Provides
		@dagger.multibindings.IntoSet
		@HiltViewModelMap.KeySet
		public static String provideClassName() {
			return "com.fenvalio.certificate.CertificateViewModel";
		}
	}
}
