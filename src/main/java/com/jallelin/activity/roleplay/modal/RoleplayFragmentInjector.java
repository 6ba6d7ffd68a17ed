/*
 * Declares the entry point that Hilt_RoleplayFragment.inject calls to fill a
 * RoleplayScenarioModal; installing it in FragmentComponent makes that component implement it.
 */
package com.jallelin.activity.roleplay.modal;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

// Entry point through which the fragment component injects RoleplayFragment.
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RoleplayScenarioModal.class)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RoleplayFragmentInjector {

    void injectRoleplayScenarioModal(RoleplayScenarioModal roleplayFragment);
}
