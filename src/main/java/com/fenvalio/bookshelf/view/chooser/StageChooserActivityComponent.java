/*
 * Entry point installed in the activity component; its inject method fills the injected members of
 * a StageChooser activity. Hilt_StageChooserActivity.inject() reaches it by casting the activity's
 * component.
 */
package com.fenvalio.bookshelf.view.chooser;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = com.fenvalio.bookshelf.view.StageChooser.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StageChooserActivityComponent {
  void inject(com.fenvalio.bookshelf.view.StageChooser activity);
}
