/*
 * Registers ChartViewModel with Hilt. The ViewModelComponent binding places the view model in
 * Hilt's view model map under its class-name key. The ActivityRetainedComponent provider adds that
 * class name to Hilt's key set. The map key and the string from provideClassName must stay
 * identical, or lookup by name fails.
 */
package com.fenvalio.charts;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ChartViewModel.class)
public final class ChartViewModelModule {

	/**
	 * Only a container for the nested modules; never instantiated.
	 */
	private ChartViewModelModule() {

	}

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
	public abstract static class ChartViewModelBinds {

		private ChartViewModelBinds() {

		}

		@dagger.Binds
		@dagger.multibindings.IntoMap
		@dagger.multibindings.StringKey("com.fenvalio.charts.ChartViewModel")
		@dagger.hilt.android.internal.lifecycle.HiltViewModelMap
		public abstract ViewModel bindViewModel(
				ChartViewModel viewModel);
	}

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
	public final static class ChartViewModelClassName {


		private ChartViewModelClassName() {

		}

		@Provides
		@dagger.multibindings.IntoSet
		@dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
		public static String provideClassName() {
			return "com.fenvalio.charts.ChartViewModel";
		}
	}
}
