/*
 * Entry point in the service component whose inject method fills the injected members of a
 * PlayerSessionService; Hilt_PlayerSessionService casts its component to this type to call it.
 */
package com.fenvalio.audiobook.player;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerSessionService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PlayerSessionServiceComponent {
    void inject(PlayerSessionService service);
}
