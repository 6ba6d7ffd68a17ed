/*
 * Declares the Hilt entry point for injecting a ChartActivity; Hilt_ChartActivity casts its
 * component to this type.
 */
package com.fenvalio.charts;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = ChartActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ChartComponent {
	void inject(ChartActivity activity);
}
