/*
 * Hilt entry point in the fragment component; ActivityReportFragmentBase casts its generated
 * component to this type to inject an ActivityReportFragment.
 */
package spindle.speech.container.ui.report;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ActivityReportFragment.class)
public interface ActivityReportInjector {

    void inject(ActivityReportFragment component);
}
