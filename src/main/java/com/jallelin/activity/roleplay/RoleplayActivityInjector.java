package com.jallelin.activity.roleplay;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

// Entry point through which the activity component injects RoleplayActivity.
@OriginatingElement(topLevelClass = RoleplayActivity.class)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RoleplayActivityInjector {

    /**
     * Called at most once per activity, guarded by the injected flag.
     */
    void inject(RoleplayActivity roleplayActivity);
}
