/*
 * Builds ChartViewModel instances for Dagger, taking a fresh Context from the provider on every
 * get call and passing it to newInstance.
 */
package com.fenvalio.charts;

import android.content.Context;

@dagger.internal.DaggerGenerated
public final class ChartViewModelFactory implements dagger.internal.Factory<ChartViewModel> {
	private final javax.inject.Provider<Context> contextProvider;

	public ChartViewModelFactory(javax.inject.Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public ChartViewModel get() {
		return newInstance(contextProvider.get());
	}

	public static ChartViewModelFactory create(javax.inject.Provider<Context> contextProvider) {
		return new ChartViewModelFactory(contextProvider);
	}

	/**
	 * Static path for callers that already hold a Context and need no factory object.
	 */
	public static ChartViewModel newInstance(Context context) {
		return new ChartViewModel(context);
	}
}
