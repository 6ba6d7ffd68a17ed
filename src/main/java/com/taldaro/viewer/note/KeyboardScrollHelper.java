/*
 * Moves an expanded note up out of the soft keyboard's way, and back down once the visible frame
 * returns to full screen height. updatePosition is called on each measure pass. It reads the
 * window's visible frame and acts only when the frame's bottom edge differs from the last value
 * seen. A frame shorter than the screen schedules a shift 60 ms later; a frame back at full height
 * animates the note to its stored Y. The shifted flag makes the two moves alternate.
 */
package com.taldaro.viewer.note;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.fenvezo.widget.PropertyAnimUtils;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.util.PageRenderer;

public class KeyboardScrollHelper
{
	/**
	 * Space kept below the note. TextNoteView passes the default note height.
	 */
	private final int margin;
	private final Context context;
	private final BaseNoteView note;
	private final View decorView;

	private boolean shifted = false;
	private final Rect visibleFrame = new Rect();
	/**
	 * Only its bottom is used, holding the last visible-frame bottom seen.
	 */
	private final Rect lastFrame = new Rect();

	public KeyboardScrollHelper(Context context, BaseNoteView note, int margin)
	{
		this.margin = margin;
		this.decorView = ((Activity) context).getWindow().getDecorView();
		this.note = note;
		this.context = context;
	}

	private boolean shouldShift()
	{
		return !shifted && visibleFrame.bottom < PageLayout.screenHeight;
	}

	private boolean shouldRestore()
	{
		return shifted && visibleFrame.bottom >= PageLayout.screenHeight;
	}

	/**
	 * Walks up the parents to the first ScrollView and returns its scroll offset, or 0 when there
	 * is no ScrollView.
	 */
	private int getScrollOffset()
	{
		int scrollY = 0;
		if (note != null) {
			ViewParent currentParent = note.getParent();
			while (currentParent != null) {
				if (currentParent instanceof ScrollView) {
					scrollY = ((ScrollView) currentParent).getScrollY();
					break;
				}
				currentParent = currentParent.getParent();
			}
		}
		return scrollY;
	}

	public void updatePosition(float viewY, float positionY)
	{
		// A note that is already shifted is still tracked after it collapses, so it can be moved
		// back.
		if (note != null && (note.isExpanded() || shifted)) {
			decorView.getWindowVisibleDisplayFrame(visibleFrame);
			if (hasFrameChanged()) {
				// Recorded before the checks, so the same frame does not trigger again on the next
				// measure pass.
				lastFrame.bottom = visibleFrame.bottom;
				if (shouldShift()) {
					scheduleShift(viewY, positionY);
				}
				if (shouldRestore()) {
					restoreNote(viewY, positionY);
				}
			}
		}
	}

	private boolean hasFrameChanged()
	{
		return visibleFrame.bottom != lastFrame.bottom;
	}

	private void scheduleShift(final float viewY, final float positionY)
	{
		note.postDelayed(new Runnable()
		{
			public void run()
			{
				KeyboardScrollHelper.this.shiftNote(positionY, viewY);
			}
		}, 60);
	}

	// Moves the note above the soft keyboard when it would be covered.
	private void shiftNote(float positionY, float viewY)
	{
		int scrollY = getScrollOffset();
		// Shifts only when the page Y, minus the scroll, plus the margin falls below the visible
		// frame. For example, Y 1500, scroll 0, margin 200 and frame bottom 1200 give 1700 > 1200,
		// so the note moves to 1000.
		if (positionY - scrollY + margin > visibleFrame.bottom) {
			int targetY = 0;
			if (scrollY == 0) {
				targetY = visibleFrame.bottom - margin + 0;
			} else {
				targetY = scrollY + 100;
			}

			// With zoom on, this target replaces both cases above and sits just below the top
			// margin at the current scroll.
			PageRenderer instance = PageRenderer.getInstance(context);
			if (instance.isZoomEnabled()) {
				targetY = scrollY + (PageLayout.marginTop + 35);
			}

			PropertyAnimUtils.animatePropertyFromTo(note, "y", viewY, targetY, 320);
			shifted = true;
		}
	}

	private void restoreNote(float viewY, float positionY)
	{
		// Animates back to the drag helper's stored position.
		PropertyAnimUtils.animatePropertyFromTo(note, "y", viewY, positionY, 320);
		shifted = false;
	}

}
