/*
 * Hilt entry point installed in the activity component; its one method fills the injected members
 * of a GameActivity.
 */
package com.fenvalio.game;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GameActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameActivityInjector {
    void injectGameActivity(GameActivity activity);
}
