package com.fenvalio.charts;

import android.content.Context;

@dagger.internal.e_2
public final class ChartViewModelFactory implements dagger.internal.h_2<ChartViewModel> {
	private final u7.c_2<Context> contextProvider;

	public ChartViewModelFactory(u7.c_2<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public ChartViewModel get() {
		return newInstance(contextProvider.get());
	}

	public static ChartViewModelFactory create(u7.c_2<Context> contextProvider) {
		return new ChartViewModelFactory(contextProvider);
	}

	public static ChartViewModel newInstance(Context context) {
		return new ChartViewModel(context);
	}
}
