/*
 * Hilt entry point installed in the activity component; Hilt_BookQuizActivity casts its component
 * to this type and injects BookQuizActivity through it once.
 */
package com.jallelin.activity.book_quiz;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookQuizActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface BookQuizActivityInjector {
  void inject(BookQuizActivity activity);
}
