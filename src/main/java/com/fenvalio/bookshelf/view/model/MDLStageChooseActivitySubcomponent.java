/*
 * Hilt entry point in the activity component; Hilt_MDLStageChooseActivity casts its
 * generatedComponent() to this interface and calls inject to fill MDLStageChooseActivity's fields.
 */
package com.fenvalio.bookshelf.view.model;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = MDLStageChooseActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MDLStageChooseActivitySubcomponent {

  public abstract void inject(MDLStageChooseActivity activity);

}
