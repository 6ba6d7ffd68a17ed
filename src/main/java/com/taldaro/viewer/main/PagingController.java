/*
 * Base for the objects that lay out and turn pages inside BookContainer. It keeps the sink state
 * that BookContainer reads and writes: whether the container is lowered for an overlay, whether it
 * is raised and waiting to be restored, and the height it was raised by. Subclasses supply page
 * building, thumbnails, quiz-group lookup, teardown, zoom and the drawing and page-jump bus
 * handlers, while resume and pause do nothing by default.
 */
package com.taldaro.viewer.main;

import android.graphics.Bitmap;
import android.view.View;

import com.taldaro.viewer.quiz.group.ExerciseMarker;
import com.squareup.otto.Subscribe;

import events.DrawingEvents;
import app.event.LayerEvents;

import java.util.List;

public abstract class PagingController {
	private boolean sinkOpen = false;
	private boolean sinkPending = false;
	private int offset = 0;

	public int getOffset() {
		return offset;
	}

	public boolean isSinkPending() {
		return sinkPending;
	}

	public boolean isSinkOpen() {
		return sinkOpen;
	}

	public void setOffset(final int offset) {
		this.offset = offset;
	}

	public void setSinkPending(boolean sinkPending) {
		this.sinkPending = sinkPending;
	}

	public void setSinkOpen(boolean sinkOpen) {
		this.sinkOpen = sinkOpen;
	}

	public abstract void setAnswerSheetHeight(int h);

	public abstract void setThumbnail(int index, Bitmap bm);

	public abstract List<ExerciseMarker> findQuizGroups(String selectedText);

	public abstract void recycle();

	public abstract void refresh();

	public abstract void detach();

	public abstract void reset();

	public abstract void zoomAt(float x, float y);

	/**
	 * Default for controllers that have no single page view to expose.
	 */
	public View getPageView() {
		return null;
	}

	public abstract
	@Subscribe
	void onDrawingCompleted(DrawingEvents.DrawingCompleted evt);

	public abstract
	@Subscribe
	void onDrawingLoad(DrawingEvents.DrawingLoadedEvent drawingLoadedEvent);

	public abstract
	@Subscribe
	void onDrawingStart(DrawingEvents.DrawingStarted drawingStarted);

	public abstract
	@Subscribe
	void onPageJump(LayerEvents.PageChanged layerEvent);


	public void onResume() {
	}

	public void onPause() {
	}

}
