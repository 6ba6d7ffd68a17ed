package com.fenvalio.audiobook.player;

import codegen.OriginatingElement;

import components.ServiceComponent;

import dagger.hilt.InstallIn;

import app.support.InstallMarker;

@OriginatingElement(
    topLevelClass = PlayerSessionService.class
)
@InstallMarker
@InstallIn(ServiceComponent.class)
public interface PlayerSessionServiceComponent {
    /**
     * Sets the service's injected fields; called once from Hilt_PlayerSessionService.inject().
     */
    void inject(PlayerSessionService service);
}
