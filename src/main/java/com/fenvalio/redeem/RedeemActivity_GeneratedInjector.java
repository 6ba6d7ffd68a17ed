/*
 * Entry point installed in the activity component. Hilt_RedeemActivity casts its component to this
 * interface and calls inject to fill in RedeemActivity's injected members.
 */
package com.fenvalio.redeem;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RedeemActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RedeemActivity_GeneratedInjector {

    void inject(RedeemActivity injectedActivity);

}
