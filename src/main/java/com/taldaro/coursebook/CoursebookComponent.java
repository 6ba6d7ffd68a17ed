package com.taldaro.coursebook;

import app.hilt.HiltEntryPointA;
import app.support.InstallMarker;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@InstallIn({ HiltEntryPointA.class })
@InstallMarker
@OriginatingElement(topLevelClass = CoursebookActivity.class)
public interface CoursebookComponent {
    // Called once per activity instance from Hilt_CoursebookActivity.injectOnce.
    void injectActivity(CoursebookActivity paramCoursebookActivity);
}
