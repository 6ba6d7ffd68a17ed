/*
 * Text note tied to an answer on a page, which grows out of an origin rectangle when expanded and
 * animates back there when collapsed. It posts layout events keyed by page index and answer id
 * when its center, origin, position or saved state changes. Collapsing first waits for the soft
 * keyboard to close, retrying every 120 ms. Confirming the delete dialog only clears the text;
 * TextNoteView removes an empty note from the database once collapsing finishes.
 */
package com.taldaro.viewer.note;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.taldaro.orc.R;
import app.event.LayoutModels;
import app.event.PageEvents;

import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;

import device.DeviceUtils;

@SuppressLint ("ViewConstructor")
public class MemoNoteView extends TextNoteView implements View.OnClickListener
{
	public static final int TYPE_MEMO = 3;

	// Origin rectangle set by setOrigin. Its corner is the collapse target, and its center is
	// reported on expand.
	public float originX;
	public float originY;
	public int originWidth;
	public int originHeight;
	public int pageIndex;
	public int answerId;

	public MemoNoteView(Context context, long noteId, int pageIndex, int positionX, int positionY, int answerId)
	{
		super(context, TYPE_MEMO, noteId, pageIndex, positionX, positionY);
		this.pageIndex = pageIndex;
		this.answerId = answerId;
	}

	@Override
	public int getColor()
	{
		// Fixed color value that TextNoteView passes to commitText for this note type.
		return 1000;
	}

	@Override
	public int getAnswerId()
	{
		return answerId;
	}

	public void setOrigin(float originX, float originY, int width, int height)
	{
		this.originX = originX;
		this.originY = originY;
		this.originWidth = width;
		this.originHeight = height;
	}

	@Override
	public void collapse()
	{
		// A gap of more than 30 pixels between screen height and visible height counts as the
		// keyboard being open. For example, 2400 against 1500 retries, while 2400 against 2376
		// collapses at once.
		if (Math.abs(DeviceUtils.getScreenHeight(getContext()) - DeviceUtils.getVisibleHeight(getContext())) > 30) {
			// The soft keyboard is still open: hide it and retry once it is gone.
			hideKeyboard();

			// Each retry calls collapse again, so this repeats until the gap closes.
			postDelayed(new Runnable()
			{
				public void run()
				{
					settleAfterDelay();
				}
			}, 120);
		} else {
			super.collapse();
			// Animates the note back to the origin's top-left corner over 280 ms.
			animate().x(originX).y(originY).setInterpolator(new AccelerateInterpolator()).setDuration(280);
		}
	}

	private void settleAfterDelay()
	{
		collapse();
	}

	@Override
	protected void showDeleteDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setCancelable(true);
		builder.setTitle(R.string.delete_note_title);
		builder.setMessage(R.string.delete_note_message);
		builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				MemoNoteView.this.onConfirmDelete(dialog, which);
			}
		});
		builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				MemoNoteView.this.onCancelDelete(dialog, which);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				MemoNoteView.this.onDialogCancel(dialog);
			}
		});
		builder.show();
	}

	// The cancel button, the confirm button and dismissing the dialog all call notifyChanged; only
	// confirm clears the text first.
	private void onCancelDelete(DialogInterface dialog, int which)
	{
		notifyChanged();
	}

	private void onConfirmDelete(DialogInterface dialog, int which)
	{
		clearText();
		notifyChanged();
	}

	private void onDialogCancel(DialogInterface dialog)
	{
		notifyChanged();
	}

	@Override
	public void deleteFromDb()
	{
		// Runs the inherited cleanup first: database removal, bus unregistering, keyboard hiding
		// and detaching from the parent.
		super.deleteFromDb();
		// Posts with pageIndex and answerId so listeners can drop the size and position kept for
		// this answer.
		EventBusHolder.post(new LayoutModels.SizeHolder(pageIndex, answerId));
		// The note's last on-screen position is sent along with the removal.
		EventBusHolder.post(new LayoutModels.PointHolder(pageIndex, answerId, getX(), getY()));
	}

	@Override
	public void saveNoteWithStyle(String text, int color, float x, float y, int answerId)
	{
		super.saveNoteWithStyle(text, color, x, y, answerId);
		// Announces the new note for this view's page and its answerId field.
		EventBusHolder.post(new LayoutModels.AnswerNoteAdded(pageIndex, this.answerId));
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
	}

	@Override
	@Subscribe
	public void onPageChanged(PageEvents.PageChanged event)
	{
		if (isExpanded()) {
			collapse();
		}
	}

	@Override
	public void setY(float y)
	{
		super.setY(y);
		// Each setY call reports the note's center. For example, x 100, width 300, y 400 and
		// height 200 give (250, 500).
		EventBusHolder.post(new LayoutModels.RectFHolder(pageIndex, answerId, getX() + getWidth() / 2, getY() + getHeight() / 2));
	}

	@Override
	public void onExpanded()
	{
		super.onExpanded();
		// Reports the origin's center. For example, origin (50, 80) with size 100 by 40 gives
		// (100, 100).
		EventBusHolder.post(new LayoutModels.OriginHolder(pageIndex, answerId, originX + originWidth / 2, originY + originHeight / 2));
	}

	@Override
	public void onCollapseStart()
	{
		// Reports the position at the start of collapse, before the animation back to the origin.
		EventBusHolder.post(new LayoutModels.PointHolder(pageIndex, answerId, getX(), getY()));
	}

	@Override
	@SuppressLint ("InflateParams")
	public void onExpandStart()
	{
		// Content is rebuilt on every expand, and TextNoteView.onCollapsed removes it again.
		removeAllViews();
		addView(LayoutInflater.from(getContext()).inflate(R.layout.view_memo_note, null));
	}
}
