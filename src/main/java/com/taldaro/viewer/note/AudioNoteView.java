/*
 * Base for audio notes that switches between a recorder holder and a player holder inside the same
 * inflated view, and keeps the file path they share. attachViews must run first, because saveState
 * and restoreState do nothing unless both holders exist. saveState hides the recorder and binds
 * the player to the current path; restoreState does the reverse and takes the recorder's file path
 * back. Expanding registers the view on the event bus, while collapsing or deleting unregisters
 * it. Deleting also releases both holders, detaches the view and deletes the audio file.
 */
package com.taldaro.viewer.note;

import app.coreutils.FileOps;

import android.content.Context;
import android.view.View;

import com.fenvezo.wrapper.EventBusHolder;

import java.io.File;

public abstract class AudioNoteView extends BaseNoteView
{
	public static final int TYPE_AUDIO = 2;

	private AudioNoteHolder playerView;
	private RecordingNoteHolder recorderView;
	private String path;
	/**
	 * Only disableRecording clears this flag.
	 */
	private boolean enabled = true;
	/**
	 * While suspended, detaching from the window keeps the holders instead of releasing them.
	 */
	private boolean suspended = false;

	public AudioNoteView(Context context, long noteId, int page)
	{
		super(context, noteId, TYPE_AUDIO, page);
	}

	protected void disableRecording()
	{
		if (recorderView != null) {
			recorderView.setControlsVisible(false);
		}
		this.enabled = false;
	}

	protected boolean isRecordingEnabled()
	{
		return enabled;
	}

	protected void attachViews(View view)
	{
		recorderView = new RecordingNoteHolder(view);
		// The path may still be null here. restoreState later reads the recorder's chosen path
		// back.
		recorderView.setPath(path, getPageIndex());

		playerView = new AudioNoteHolder(view);
	}

	public void startPlayback(float x, float y)
	{
		// Saves a new note at the given coordinates only when a recording file exists on disk and
		// the note is not stored yet.
		if (path != null && new File(path).exists() && !existsInDb()) {
			saveNote(path, x, y);
		}
	}

	protected boolean isRecording()
	{
		return recorderView != null ? recorderView.isRecording() : false;
	}

	protected void releaseViews()
	{
		if (playerView != null) {
			playerView.release();
			playerView.hide();
		}

		if (recorderView != null) {
			recorderView.release();
			recorderView.hide();
		}
	}

	protected void saveState()
	{
		if (playerView != null && recorderView != null) {
			recorderView.hide();

			playerView.show();
			playerView.setResourceId(getNoteId());
			playerView.setFilePath(path);
			playerView.bind();
		}
	}

	protected void restoreState()
	{
		if (playerView != null && recorderView != null) {
			playerView.hide();

			recorderView.show();
			recorderView.setPath(path, getPageIndex());
			// The recorder decides the final file path, so it is copied back here for saving and
			// playback.
			this.path = recorderView.getFilePath();
		}
	}

	protected void suspend()
	{
		suspended = true;
	}

	protected void resume()
	{
		suspended = false;
	}

	protected void stopPlaybackIfPlaying()
	{
		if (playerView != null && playerView.isPlaying()) {
			playerView.releasePlayer();
		}
	}

	protected void stopRecordingIfActive()
	{
		if (recorderView != null && recorderView.isRecording()) {
			recorderView.stopRecording();
		}
	}

	protected String getPath()
	{
		return path;
	}

	@Override
	public void collapse()
	{
		super.collapse();
		EventBusHolder.unregister(this);
	}

	@Override
	public void deleteFromDb()
	{
		super.deleteFromDb();
		EventBusHolder.unregister(this);
		releaseViews();

		removeFromParent();
		// The recording file is deleted after the view has been detached.
		FileOps.deleteFilePath(path);
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (!suspended) {
			releaseViews();
		}
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	@Override
	public void expand()
	{
		super.expand();
		EventBusHolder.register(this);
	}
}
