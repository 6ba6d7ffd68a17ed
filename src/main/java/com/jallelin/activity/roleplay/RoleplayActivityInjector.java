package com.jallelin.activity.roleplay;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

// Entry point through which the activity component injects RoleplayActivity.
@OriginatingElement(topLevelClass = RoleplayActivity.class)
@e_2
@InstallIn(r6.a_2.class)
public interface RoleplayActivityInjector {

    /**
     * Called at most once per activity, guarded by the injected flag.
     */
    void inject(RoleplayActivity roleplayActivity);
}
