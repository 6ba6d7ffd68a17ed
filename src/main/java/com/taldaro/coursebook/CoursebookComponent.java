package com.taldaro.coursebook;

import app.hilt.HiltEntryPointA;
import app.support.InstallMarker;

import a7.a_2;

import dagger.hilt.InstallIn;

@InstallIn({ HiltEntryPointA.class })
@InstallMarker
@a_2(topLevelClass = CoursebookActivity.class)
public interface CoursebookComponent {
    // Called once per activity instance from Hilt_CoursebookActivity.injectOnce.
    void injectActivity(CoursebookActivity paramCoursebookActivity);
}
