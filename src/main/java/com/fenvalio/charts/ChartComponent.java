package com.fenvalio.charts;

import a7.a_2;

@c7.e_2
@a_2(topLevelClass = ChartActivity.class)
@dagger.hilt.e_2(r6.a_2.class)
public interface ChartComponent {
	/**
	 * Fills ChartActivity's members. It runs only through Hilt_ChartActivity.inject().
	 */
	void inject(ChartActivity codegenParam);
}
