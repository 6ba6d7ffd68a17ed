/*
 * Touch listener that lets a view be dragged inside a rectangle. ACTION_DOWN starts a drag from
 * the view's current coordinates and raises it above its siblings. ACTION_MOVE shifts the stored
 * position by the finger's offset and clamps it to the bounds. ACTION_UP or ACTION_CANCEL ends the
 * drag. onTouch returns true only when the position moved more than the touch slop since the last
 * check; returning false lets the view's own touch handling, such as clicks, run. The bounds stay
 * empty until updateBounds is called, and subclasses hook the start and end methods.
 */
package com.taldaro.viewer.note;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import util.MathUtils;

import com.taldaro.viewer.PageLayout;

public abstract class DragHelper implements View.OnTouchListener
{
	private static final int STATE_IDLE = 1000;
	private static final int STATE_DRAGGING = 1001;

	private View targetView;

	/**
	 * Placeholder value; the constructor replaces it with the platform's scaled touch slop.
	 */
	private int touchSlop = 30;
	private int state = STATE_IDLE;

	private Rect bounds;

	/**
	 * (-1, -1) means there is no reference touch, in which case onDragMove takes the next move
	 * event as its reference.
	 */
	private PointF lastTouch;
	private PointF position;
	private PointF previousPosition;

	public DragHelper(View targetView, int startX, int startY)
	{
		touchSlop = ViewConfiguration.get(targetView.getContext()).getScaledTouchSlop();

		this.lastTouch = new PointF(-1f, -1f);
		this.position = new PointF(startX, startY);
		this.previousPosition = new PointF(startX, startY);

		this.bounds = new Rect();

		this.targetView = targetView;
		this.targetView.setOnTouchListener(this);
		// Negative start coordinates are shown at 0, while position keeps the raw values.
		this.targetView.setX(Math.max(startX, 0));
		this.targetView.setY(Math.max(startY, 0));
	}

	public void disableTouch()
	{
		if (targetView != null) {
			targetView.setOnTouchListener(null);
		}
	}

	public void enableTouch()
	{
		if (targetView != null) {
			targetView.setOnTouchListener(this);
		}
	}

	/**
	 * Compares against the position from the previous check, then resets it, so each call measures
	 * movement since the last up or cancel. For example, with a slop of 24, a drag from x=100 to
	 * x=130 reports true.
	 */
	private boolean hasMoved()
	{
		boolean moved = Math.abs(position.x - previousPosition.x) > touchSlop || Math.abs(position.y - previousPosition.y) > touchSlop;
		previousPosition.x = position.x;
		previousPosition.y = position.y;
		return moved;
	}

	public float getPositionX()
	{
		return position.x;
	}

	public float getPositionY()
	{
		return position.y;
	}

	public PointF getPosition()
	{
		// Returns the live object that drags keep updating, not a copy.
		return position;
	}

	private void bringToFront(View view)
	{
		if (view != null) {
			// Removing and re-adding the view puts it last among its siblings, so it draws on top.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
				parent.addView(view);
			}
		}
	}

	public void onDragEnd(MotionEvent event)
	{
		state = STATE_IDLE;
		lastTouch = new PointF(-1f, -1f);
	}

	public void onDragStart(View view, MotionEvent event)
	{
		state = STATE_DRAGGING;
		lastTouch.x = event.getX();
		lastTouch.y = event.getY();
		// Position is re-read from the view rather than kept from the previous drag.
		position = new PointF(view.getX(), view.getY());
		bringToFront(view);
	}

	/**
	 * lastTouch stays fixed during a drag. getX is relative to the view, and the view follows the
	 * finger, so each event's offset from the touch-down point is the new step. For example, down
	 * at 20 and a move to 25 shifts the view 5 pixels right, after which the finger reads about 20
	 * again.
	 */
	public void onDragMove(View view, MotionEvent event)
	{
		if (lastTouch.x == -1f && lastTouch.y == -1f) {
			lastTouch.x = event.getX();
			lastTouch.y = event.getY();
		}
		position.x += event.getX() - lastTouch.x;
		position.y += event.getY() - lastTouch.y;
		// The clamp uses bounds.left and bounds.right minus the view width as limits. With bounds
		// from 40 to 960, a 200-wide view keeps its left edge between 40 and 760.
		position.x = MathUtils.clamp(bounds.left, position.x, bounds.right - targetView.getWidth());
		position.y = MathUtils.clamp(bounds.top, position.y, bounds.bottom - targetView.getHeight());
		view.setX(position.x);
		view.setY(position.y);
	}

	public void updateBounds(boolean isStartPage, int spreadCount, int displayWidth, int displayHeight)
	{
		switch (spreadCount) {
			// A single page insets both sides by the margins. With width 1000 and marginLeft 40, the
			// bounds run from 40 to 960. Any other count leaves bounds unchanged.
			case 1:
				bounds.left = PageLayout.marginLeft;
				bounds.top = PageLayout.marginTop;
				bounds.right = displayWidth - bounds.left;
				bounds.bottom = displayHeight - bounds.top;
				break;
			case 2:
				bounds.top = PageLayout.marginTop;
				bounds.bottom = PageLayout.marginTop + displayHeight;
				// In a two-page spread only the start page is offset by marginLeft. The other page
				// starts at 0.
				if (isStartPage) {
					bounds.left = PageLayout.marginLeft;
					bounds.right = PageLayout.marginLeft + displayWidth;
				} else {
					bounds.left = 0;
					bounds.right = displayWidth;
				}
				break;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		boolean moved = false;
		int action = event.getAction();

		switch (action) {

			case MotionEvent.ACTION_DOWN:
				onDragStart(view, event);
				view.setActivated(true);
				break;

			case MotionEvent.ACTION_MOVE:
				if (state == STATE_DRAGGING) {
					onDragMove(view, event);
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Returning true on up consumes the event once the view has moved past the slop,
				// so the drag does not also count as a click.
				moved = hasMoved();
				if (state == STATE_DRAGGING) {
					onDragEnd(event);
				}
				view.setActivated(false);
				break;
		}
		return moved;
	}


}
