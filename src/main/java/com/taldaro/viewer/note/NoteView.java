/*
 * Shows a note pinned to a page that switches between a collapsed marker and an expanded
 * controller with delete and close buttons, and reacts to recording events through Otto-subscribed
 * handlers. NoteDragHelper holds the note's page position, and a drag suspends the view until the
 * drag ends. On collapse the note starts playback at that stored position, or deletes its record
 * if the audio file is gone, and then animates back there. On expand it inflates the controller
 * and saves or restores state depending on whether the file exists.
 */
package com.taldaro.viewer.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.coreutils.FileHelper;
import com.taldaro.orc.R;
import app.event.ViewerConstants;
import com.fenvezo.widget.PropertyAnimUtils;
import com.squareup.otto.Subscribe;

@SuppressLint("ViewConstructor")
public class NoteView extends AudioNoteView implements View.OnClickListener {

  /**
   * Holds the note's stored x/y position; collapse and detach both read their target coordinates
   * from it.
   */
  private final NoteDragHelper layoutHelper;

  public NoteView(Context context, long PID, int pageIndex, int x, int y) {
    super(context, PID, pageIndex);
    // getDimension returns pixels as a float and the cast truncates, so 48.7 becomes 48.
    int width = (int) context.getResources().getDimension(R.dimen.note_width);
    int height = (int) context.getResources().getDimension(R.dimen.note_height);
    layoutHelper =
        new NoteDragHelper(context, this, pageIndex, PID, x, y);
    // The note is suspended while it is being dragged and resumed when the drag ends.
    layoutHelper.setListener(
        new NoteDragHelper.DragListener() {
          @Override
          public void onDragStart() {
            NoteView.this.suspend();
          }

          @Override
          public void onDragEnd() {
            NoteView.this.resume();
          }
        });
    setBackgroundResource(R.drawable.bg_note);
    setSize(width, height);
    setOnClickListener(this);
  }

  @Override
  public void onCollapseStart() {}

  @Override
  public void onCollapsed() {
    releaseViews();
    // With no audio file there is nothing to play back, so the note's database record is removed
    // instead.
    if (FileHelper.fileExists(getPath())) {
      startPlayback(layoutHelper.getPositionX(), layoutHelper.getPositionY());
    } else {
      deleteFromDb();
    }
    removeAllViews();
    // Both axes animate from the view's current coordinates to the helper's stored position, so a
    // note that moved while expanded settles back there.
    PropertyAnimUtils.animatePropertyFromTo
        (this, "x", getX(), layoutHelper.getPositionX(), 120L);
    PropertyAnimUtils.animatePropertyFromTo
        (this, "y", getY(), layoutHelper.getPositionY(), 120L);
  }

  @Override
  public void onExpandStart() {
    removeAllViews();
    // Inflating with this view as the root attaches the layout to the note and returns the note
    // itself, so the lookups below search the whole note.
    View controller =
        LayoutInflater.from(getContext())
            .inflate(R.layout.note_controller, this);
    // A button is wired only if the layout contains it, so a layout without one of them does not
    // cause a null dereference.
    if (controller.findViewById(R.id.btn_note_delete) != null) {
      controller.findViewById(R.id.btn_note_delete).setOnClickListener(this);
    }
    if (controller.findViewById(R.id.btn_note_close) != null) {
      controller.findViewById(R.id.btn_note_close).setOnClickListener(this);
    }
    attachViews(controller);
    if (FileHelper.fileExists(getPath())) {
      saveState();
     } else {
      restoreState();
    }
  }

  @Override
  public void onExpanded() {
  }

  @Override
  public void onClick(View view) {
    // The two buttons and the note body all send clicks here and are told apart by view id; a body
    // click expands the note only while it is collapsed.
    int id = view.getId();
    if (id == R.id.btn_note_delete) {
      stopRecordingIfActive();
      showDeleteDialog();
    } else if (id == R.id.btn_note_close) {
      collapse();
    } else {
      if (isCollapsed()) {
        expand();
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A note that leaves the window while expanded starts playback at its stored position, just as
    // a collapse would.
    if (isExpanded()) {
      startPlayback(layoutHelper.getPositionX(), layoutHelper.getPositionY());
    }
  }

  @Subscribe
  public void onStartRecording(ViewerConstants.RecordingStarted event) {
    // Only id 701 restores state, but playback stops on every recording-start event, whatever its
    // id.
    if (event.id == 701) {
      restoreState();
    }
    stopPlaybackIfPlaying();
  }

  @Subscribe
  public void onStopRecording(ViewerConstants.RecordingStopped event) {
    // State is saved only when the stopped recording's path matches this note's path;
    // TextUtils.equals treats two nulls as equal.
    if (event.id == 701 && TextUtils.equals(getPath(), event.path)) {
      saveState();
    }
  }

  @Subscribe
  public void onPrepareRecording(ViewerConstants.PrepareRecordingEvent event) {
    // A prepare event with id 700 stops any active recording; other ids are ignored.
    if (event.id == 700) {
      stopRecordingIfActive();
    }
  }
}
