/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_BookshelfActivity casts its component and calls inject to fill BookshelfActivity's fields.
 */
package com.fenvalio.bookshelf;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = BookshelfActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface BookshelfActivitySubcomponent {

  public abstract void inject(BookshelfActivity activity);

}
