package com.fenvalio.bookshelf.view.model;

import codegen.OriginatingElement;

import components.ActivityComponent;
import app.support.InstallMarker;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = MDLStageChooseActivity.class
)
@InstallMarker
@InstallIn({ActivityComponent.class})
public interface MDLStageChooseActivitySubcomponent {

  // Fills the members of the given activity; called once per instance from
  // Hilt_MDLStageChooseActivity.
  public abstract void inject(MDLStageChooseActivity activity);

}
