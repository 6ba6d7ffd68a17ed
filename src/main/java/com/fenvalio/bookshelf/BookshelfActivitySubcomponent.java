package com.fenvalio.bookshelf;

import codegen.OriginatingElement;

import components.ActivityComponent;
import app.support.InstallMarker;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = BookshelfActivity.class
)
@InstallMarker
@InstallIn({ActivityComponent.class})
public interface BookshelfActivitySubcomponent {

  // Fills the members of the given activity; called once per instance from Hilt_BookshelfActivity.
  public abstract void inject(BookshelfActivity activity);

}
