package com.fenvalio.charts;

import dagger.hilt.codegen.OriginatingElement;

@c7.e_2
@OriginatingElement(topLevelClass = ChartActivity.class)
@dagger.hilt.e_2(r6.a_2.class)
public interface ChartComponent {
	/**
	 * Fills ChartActivity's members. It runs only through Hilt_ChartActivity.inject().
	 */
	void inject(ChartActivity codegenParam);
}
