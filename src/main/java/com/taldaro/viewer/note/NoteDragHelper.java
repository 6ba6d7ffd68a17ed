/*
 * Drag helper for notes that limits movement to the note's page within the current spread and
 * saves where the note is dropped. Bounds are computed once at construction from the page
 * renderer. When a drag ends, the screen position is converted to page coordinates and then to
 * reference coordinates. Those are stored for the note in the current book, and a NoteDragStop
 * event follows. NoteDragStart is posted when a drag begins.
 */
package com.taldaro.viewer.note;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.event.TimeModels;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.PageDatabase;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.PageRenderer;

public class NoteDragHelper extends DragHelper
{
	private final Context context;
	private final long noteId;
	private final int pageIndex;

	private DragListener listener;

	public NoteDragHelper(Context context, View targetView, int pageIndex, long noteId, int initialX, int initialY)
	{
		super(targetView, initialX, initialY);

		this.context = context;
		this.noteId = noteId;
		this.pageIndex = pageIndex;

		loadBounds(context);
	}

	private void loadBounds(Context context)
	{
		PageRenderer renderer = PageRenderer.getInstance(context);
		// The note's page counts as the start page when it is the first page of the current
		// spread.
		updateBounds(pageIndex == renderer.getCurrentSpreadStart(), renderer.getSpreadCount(), renderer.getDisplayWidth(), renderer.getDisplayHeight());
	}

	@Override
	public void onDragEnd(MotionEvent event)
	{
		// The base call resets the drag state, and the position keeps the dropped location.
		super.onDragEnd(event);

		int x = PageLayout.toPageX(context, pageIndex, getPositionX());
		int y = PageLayout.toPageY(getPositionY());
		// Only these reference coordinates are saved, not the screen or page values.
		int refX = PageLayout.toReferenceX(x);
		int refY = PageLayout.toReferenceY(y);

		if (listener != null) {
			listener.onDragEnd();
		}

		PageDatabase pageDatabase = PageDatabase.getInstance(context);
		pageDatabase.savePosition(ViewerConfig.bookId, noteId, refX, refY);

		EventBusHolder.post(new TimeModels.NoteDragStop());
	}

	@Override
	public void onDragStart(View view, MotionEvent event)
	{
		// The listener hears of the start before the base class updates its state and raises the
		// view.
		if (listener != null) {
			listener.onDragStart();
		}
		super.onDragStart(view, event);
		EventBusHolder.post(new TimeModels.NoteDragStart());
	}

	public void setListener(DragListener listener)
	{
		this.listener = listener;
	}

	public interface DragListener
	{
		public void onDragEnd();
		public void onDragStart();
	}

}
