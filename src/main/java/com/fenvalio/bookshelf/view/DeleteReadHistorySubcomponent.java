/*
 * Hilt entry point, installed in the activity component, for injecting
 * com.fenvalio.bookshelf.DeleteReadHistory; it sits in the view package next to
 * Hilt_DeleteReadHistory, which casts its component to this interface.
 */
package com.fenvalio.bookshelf.view;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = com.fenvalio.bookshelf.DeleteReadHistory.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DeleteReadHistorySubcomponent {

  public abstract void inject(com.fenvalio.bookshelf.DeleteReadHistory activity);

}
