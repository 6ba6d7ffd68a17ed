/*
 * Base for draggable text notes whose editor exists only while the note is expanded. Expanding
 * wires the done and delete buttons, finds the editor, loads the cached text and registers on the
 * event bus. Collapsing commits the text, or deletes the note when the editor is empty, then
 * removes the content and unregisters. Text is saved either as an update to the stored note or as
 * a new note at the drag helper's position. Each measure pass lets the keyboard helper move the
 * note clear of the keyboard.
 */
package com.taldaro.viewer.note;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.TextView;

import com.taldaro.orc.R;
import app.event.PageEvents;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.view.LinkableEditText;
import com.squareup.otto.Subscribe;

import util.KeyboardUtil;

public abstract class TextNoteView extends BaseNoteView implements View.OnClickListener
{
	private EditText editText;

	/**
	 * Text cached between expansions. onExpanded loads it into the editor, and commitText updates
	 * it.
	 */
	private String text;
	
	/**
	 * These static fields are overwritten by every constructor, so all notes share the last values
	 * read.
	 */
	public static int defaultWidth;
	public static int defaultHeight;

	private final Context context;
	private final KeyboardScrollHelper scrollHelper;
	private final NoteDragHelper dragHelper;

	@SuppressWarnings ("PointlessArithmeticExpression")
	public TextNoteView(Context context, int noteType, long noteId, int pageIndex, int positionX, int positionY)
	{
		super(context, noteId, noteType, pageIndex);

		TextNoteView.defaultWidth = (int) (1 * context.getResources().getDimension(R.dimen.note_default_width));
		TextNoteView.defaultHeight = (int) (1 * context.getResources().getDimension(R.dimen.note_default_height));

		this.context = context;
		// onMeasure skips the keyboard helper while either helper is still null.
		this.dragHelper = new NoteDragHelper(context, this, pageIndex, noteId, positionX, positionY);
		// The default note height is used as the margin kept below the note.
		this.scrollHelper = new KeyboardScrollHelper(context, this, defaultHeight);

		setSize(defaultWidth, defaultHeight);
		setOnClickListener(this);
	}

	private boolean isEmpty()
	{
		// A note with no editor, as when it was never expanded, counts as empty.
		return (editText == null || editText.getText().length() == 0);
	}

	/**
	 * Empty text is not saved. A stored note gets its text updated; a new note is created at the
	 * drag helper's position with this view's answer id.
	 */
	private void commitText(int color)
	{
		if (editText != null) {
			text = editText.getText().toString();
			if (!text.equals("")) {
				if (existsInDb()) {
					saveText(text, color);
				} else {
					float x = dragHelper.getPositionX();
					float y = dragHelper.getPositionY();
					saveNoteWithStyle(text, color, x, y, getAnswerId());
				}
			}
		}
	}

	public void clearText()
	{
		// Clears both the cache and the editor, so a later collapse finds the note empty.
		this.text = null;
		TextView textView = editText;
		if (textView != null) {
			textView.setText(null);
		}
	}

	public void hideKeyboard()
	{
		KeyboardUtil.hideKeyboard(context, editText);
	}

	public void enableLinks()
	{
		if (editText != null && editText instanceof LinkableEditText) {
			((LinkableEditText) editText).setLinkable(true);
		}
	}

	public abstract int getColor();

	public abstract int getAnswerId();

	@Subscribe
	public abstract void onPageChanged(PageEvents.PageChanged event);

	public float getNoteX()
	{
		return dragHelper.getPositionX();
	}

	public float getNoteY()
	{
		return dragHelper.getPositionY();
	}

	@Override
	public void collapse()
	{
		super.collapse();
		KeyboardUtil.hideKeyboard(context, editText);
	}

	@Override
	public void deleteFromDb()
	{
		super.deleteFromDb();
		EventBusHolder.unregister(this);
		KeyboardUtil.hideKeyboard(context, editText);
		removeFromParent();
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		// Done saves the text with this view's color, then collapses the note.
		if (id == R.id.note_btn_done) {
			commitText(getColor());
			collapse();
		} else if (id == R.id.note_btn_delete) {
			showDeleteDialog();
		} else {
			// A click anywhere else on a collapsed note expands it.
			if (!isExpanded()) {
				expand();
			}
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Text typed into an open note is committed when the view leaves the window.
		if (isExpanded()) {
			commitText(getColor());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (scrollHelper != null && dragHelper != null) {
			// Passes the current on-screen Y together with the stored drag position, which serves
			// as the restore target.
			scrollHelper.updatePosition(getY(), dragHelper.getPositionY());
		}
	}

	public void setText(String text)
	{
		this.text = text;
	}

	@Override
	public void onCollapsed()
	{
		// A note left empty on collapse is removed from the database and from its parent.
		if (isEmpty()) {
			deleteFromDb();
		} else {
			commitText(getColor());
		}
		// The editor content is dropped here and inflated again on the next expand, as in
		// MemoNoteView.onExpandStart.
		removeAllViews();
		KeyboardUtil.hideKeyboard(context, editText);
		EventBusHolder.unregister(this);
	}

	@Override
	public void onExpanded()
	{
		// The buttons and editor are looked up only when the container exists, and the editor
		// lookup expects it inside that container.
		View view = findViewById(R.id.note_container);
		if (view != null) {
			if (view.findViewById(R.id.note_btn_done) != null) {
				view.findViewById(R.id.note_btn_done).setOnClickListener(this);
			}
			if (view.findViewById(R.id.note_btn_delete) != null) {
				view.findViewById(R.id.note_btn_delete).setOnClickListener(this);
			}
			editText = view.findViewById(R.id.note_edit_text);
			editText.setPrivateImeOptions("defaultInputmode=english;");
			editText.setScroller(new Scroller(context));
			editText.setVerticalScrollBarEnabled(true);
			// Restores the cached text into the newly found editor.
			editText.setText(text);
		}
		EventBusHolder.register(this);
	}

}
