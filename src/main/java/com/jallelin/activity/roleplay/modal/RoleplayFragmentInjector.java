package com.jallelin.activity.roleplay.modal;

import app.support.e_2;

import dagger.hilt.InstallIn;

// Entry point through which the fragment component injects RoleplayFragment.
@a7.a_2(topLevelClass = RoleplayFragment.class)
@e_2
@InstallIn(r6.c_2.class)
public interface RoleplayFragmentInjector {

    /**
     * Invoked at most once per fragment instance, from inject().
     */
    void injectRoleplayFragment(RoleplayFragment roleplayFragment);
}
