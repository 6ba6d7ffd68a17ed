package com.fenvalio.redeem;

import codegen.OriginatingElement;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import hilt.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RedeemActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RedeemActivity_GeneratedInjector {

    /**
     * The activity component implements this. Hilt_RedeemActivity casts its component to this type
     * to fill RedeemActivity's fields.
     */
    void inject(RedeemActivity injectedActivity);

}
