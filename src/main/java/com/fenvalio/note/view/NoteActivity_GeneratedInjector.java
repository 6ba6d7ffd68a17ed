/*
 * Entry point installed in the activity component. Hilt_NoteActivity casts its component to this
 * interface and calls injectNoteActivity.
 */
package com.fenvalio.note.view;

import com.fenvalio.note.NoteActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NoteActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoteActivity_GeneratedInjector {
    void injectNoteActivity(NoteActivity noteActivity);
}
