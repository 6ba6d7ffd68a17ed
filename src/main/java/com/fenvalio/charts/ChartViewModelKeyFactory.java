/*
 * Supplies the string key for ChartViewModel from ChartViewModelModule's provideClassName,
 * throwing if that returns null.
 */
package com.fenvalio.charts;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class ChartViewModelKeyFactory implements dagger.internal.Factory<String> {
	@Override
	public String get() {
		return provideKey();
	}

	public static ChartViewModelKeyFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static String provideKey() {
		return Preconditions.checkNotNullFromProvides(ChartViewModelModule.ChartViewModelClassName.provideClassName());
	}

	/**
	 * The factory has no state, so this holder keeps one shared instance, created on first use by
	 * create.
	 */
	private static final class InstanceHolder {
		private static final ChartViewModelKeyFactory INSTANCE = new ChartViewModelKeyFactory();
	}
}
