package com.fenvalio.charts;

import androidx.lifecycle.y0_2;

import dagger.Provides;

@a7.a_2(topLevelClass = ChartViewModel.class)
public final class ChartViewModelModule {

	private ChartViewModelModule() {

	}

	@p6.h_2
	@dagger.hilt.e_2(r6.f_2.class)
	public abstract static class ChartViewModelBinds {

		private ChartViewModelBinds() {

		}

		/**
		 * Keyed by the class-name string, which must equal the one returned by provideClassName
		 * below.
		 */
		@p6.a_2
		@p7.d_2
		@p7.h_2("com.fenvalio.charts.ChartViewModel")
		@dagger.hilt.android.internal.lifecycle.d_2
		public abstract y0_2 bindViewModel(
				ChartViewModel codegenParam);
	}

	@p6.h_2
	@dagger.hilt.e_2(r6.b_2.class)
	public final static class ChartViewModelClassName {


		private ChartViewModelClassName() {

		}

		@Provides
		@p7.e_2
		@dagger.hilt.android.internal.lifecycle.d_2.a_2
		public static String provideClassName() {
			// Keep this literal identical to the key on bindViewModel. Both change together on a
			// rename.
			return "com.fenvalio.charts.ChartViewModel";
		}
	}
}
