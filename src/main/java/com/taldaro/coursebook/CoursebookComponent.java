/*
 * A Hilt entry point in the activity component; Hilt_CoursebookActivity casts its component to
 * this type to call injectActivity on itself.
 */
package com.taldaro.coursebook;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@InstallIn({ ActivityComponent.class })
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CoursebookActivity.class)
public interface CoursebookComponent {
    void injectActivity(CoursebookActivity coursebookActivity);
}
