package com.fenvalio.audiobook.select;

import codegen.OriginatingElement;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import app.support.InstallMarker;

@OriginatingElement(
    topLevelClass = PlaylistSelectActivity.class
)
@InstallMarker
@InstallIn(ActivityComponent.class)
public interface PlaylistSelectActivityComponent {
    /**
     * Sets the activity's injected members; invoked once from
     * Hilt_PlaylistSelectActivity.inject().
     */
    void inject(PlaylistSelectActivity activity);
}
