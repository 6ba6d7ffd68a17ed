package com.fenvalio.bookshelf.view;

import codegen.OriginatingElement;

import components.ActivityComponent;
import app.support.InstallMarker;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = DeleteReadHistory.class
)
@InstallMarker
@InstallIn({ActivityComponent.class})
public interface DeleteReadHistorySubcomponent {

  public abstract void inject(DeleteReadHistory activity);

}
