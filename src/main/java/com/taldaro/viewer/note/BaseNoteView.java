/*
 * Base FrameLayout for a page note icon that grows into an expanded panel and shrinks back.
 * expand() and collapse() set the expanded flag, then animateSize runs a 320 ms width animation.
 * Its start and end callbacks dispatch to the subclass hooks, and each frame keeps the view on the
 * page and screen. The save and delete methods read and write the note's PageDatabase record,
 * keyed by ViewerConfig.bookId and the note id. setSize supplies the sizes and ratio that
 * animation and saving use; until it is called they are 0.
 */
package com.taldaro.viewer.note;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvezo.widget.listener.AnimatorEventListener;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.NoteRecord;
import com.taldaro.database.PageDatabase;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.PageRenderer;

import com.taldaro.orc.R;

import app.event.DrawerEvents;
import app.event.PageEvents;
import app.event.TimeModels;

/**
 * A base class for concrete note class to extends. Provide convenient functions and data.
 */
public abstract class BaseNoteView extends FrameLayout {

    /**
     * Static, so every note shares them, and each constructor overwrites them from the icon
     * dimension resources.
     */
    public static int noteWidth;
    public static int noteHeight;

    /**
     * Set before each animation starts, so the animator callbacks can tell expanding from
     * collapsing.
     */
    private boolean expanded = false;

    /**
     * ratio is collapsedHeight / expandedHeight. It stays 0 until setSize, which keeps the height
     * at the noteHeight floor.
     */
    private float ratio = 0;
    private int expandedHeight = 0;
    private int collapsedHeight = 0;

    private final int type;
    private final long noteId;
    private final int pageIndex;
    /**
     * Lower bound for the vertical clamp in onAnimationUpdate.
     */
    private final int screenHeight;
    private final Context context;

    public BaseNoteView(Context context, long noteId, int type, int pageIndex) {
        super(context);

        this.context = context;
        this.noteId = noteId;
        this.type = type;
        this.pageIndex = pageIndex;

        screenHeight = PageRenderer.getInstance(context).getDisplayHeight();
        noteWidth = (int)context.getResources().getDimension(R.dimen.note_icon_width);
        noteHeight = (int)context.getResources().getDimension(R.dimen.note_icon_height);

        setLayoutParams(new LayoutParams(noteWidth, noteHeight));
    }

    ////////////////////////////////////////////// Abstract methods

    public abstract void onCollapseStart();

    /**
     * Hooks called by animateSize's listener: the Start hooks when the animation begins, and
     * onExpanded or onCollapsed when it ends, chosen by the expanded flag.
     */
    public abstract void onCollapsed();

    public abstract void onExpandStart();

    public abstract void onExpanded();

    private void onConfirmDelete(DialogInterface dialog, int which) {
        deleteFromDb();
        // Confirm deletes and then notifies. Cancel and back-key dismissal notify too, so every
        // outcome refreshes the drawer when that is enabled.
        notifyChanged();
    }

    private void onCancelDelete(DialogInterface dialog, int which) {
        notifyChanged();
    }

    private void onDialogCancel(DialogInterface dialog) {
        notifyChanged();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is the width, and the height follows it by ratio: with setSize(400,
        // 300), a 200 px frame is 150 px tall.
        int width = (int) animation.getAnimatedValue();
        int height = (int) (ratio * width);

        // Pushes the view left so its right edge stays on the page: width 300 at x 800 on a 1000
        // px page moves x to 700. The vertical check does the same against the screen height.
        if (width + getX() > PageLayout.pageWidth) {
            setX(PageLayout.pageWidth - width);
        }

        if (height + getY() > screenHeight) {
            setY(screenHeight - height);
        }

        // The height never drops below the icon height, even early in an expand where ratio *
        // width is small.
        setLayoutParams(new LayoutParams(width, Math.max(height, noteHeight)));
    }

    ////////////////////////////////////////////// APIs

    public void setSize(int expandedHeight, int collapsedHeight) {
        // The first value is what the animation widens to and what the save methods store as
        // width. The second is the matching height, stored as height.
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.ratio = (float) collapsedHeight / this.expandedHeight;
    }

    public void animateSize(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(320);
        // The listener reads expanded at start and at end, so expand and collapse set it before
        // animating.
        animator.addListener(new AnimatorEventListener() {
            public void onAnimationEnd(Animator animation) {
                if (expanded) {
                    onExpanded();
                } else {
                    onCollapsed();
                }
            }

            public void onAnimationStart(Animator animation) {
                if (expanded) {
                    onExpandStart();
                    // Only expansion posts NoteExpanding, carrying this note's id, when the
                    // animation starts.
                    EventBusHolder.post(new TimeModels.NoteExpanding(noteId));
                } else {
                    onCollapseStart();
                }
            }
        });
        animator.addUpdateListener((this::onAnimationUpdate));
        animator.start();
    }

    public void saveText(String text, int style) {
        PageDatabase.getInstance(context)
            .updateNoteText(ViewerConfig.bookId, noteId, text, style);
    }

    public void saveFlag(boolean selected) {
        PageDatabase.getInstance(context)
            .updateNoteFlag(ViewerConfig.bookId, noteId, selected);
    }

    protected void showDeleteDialog() {
        new AlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle(R.string.delete_note_title)
            .setMessage(R.string.delete_note_message)
            .setPositiveButton(R.string.ok, this::onConfirmDelete)
            .setNegativeButton(R.string.cancel, this::onCancelDelete)
            .setOnCancelListener(this::onDialogCancel)
            .show();
    }

    public long getNoteId() {
        return noteId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getType() {
        return type;
    }

    protected void notifyChanged() {
        // The drawer refresh is posted only when the resource flag enables it.
        if (getContext().getResources().getBoolean(R.bool.notify_note_changes)) {
            EventBusHolder.post(new DrawerEvents.Refresh());
        }
    }

    public void collapse() {
        expanded = false;

        // Shrinks from the expanded width back to the icon width, with the height following by
        // ratio and floored at noteHeight.
        animateSize(expandedHeight, noteWidth);
    }

    public void deleteFromDb() {
        // Deletes only when a record exists. expanded is cleared without running the collapse
        // animation.
        if (existsInDb()) {
            PageDatabase.getInstance(context)
                .deleteNote(ViewerConfig.bookId, noteId);
        }

        expanded = false;
    }

    public void saveNote(String plainText, float screenX, float screenY) {
        // Plain notes are saved with flag false.
        saveNoteText(plainText, false, screenX, screenY);
    }

    public void saveNoteWithStyle(String text, int style, float screenX, float screenY, int color) {
        NoteRecord item = new NoteRecord();

        // Screen coordinates are converted to page coordinates for pageIndex, then normalized
        // before storing; saveNoteText does the same.
        screenX = PageLayout.toPageX(context, pageIndex, screenX);
        screenY = PageLayout.toPageY(screenY);

        item.bid = ViewerConfig.bookId;
        item.noteId = noteId;
        item.page = pageIndex;
        item.noteType = type;
        item.noteText = text;
        item.style = style;
        item.width = expandedHeight;
        item.height = collapsedHeight;
        item.posX = PageLayout.normalizeX(screenX);
        item.posY = PageLayout.normalizeY(screenY);
        // The last argument is the note's answer-note id (TextNoteView passes getAnswerId() here;
        // a sticky's colour goes in style), so it is stored as the answer note id.
        item.answerNoteId = color;

        PageDatabase.getInstance(context)
            .saveNote(item);
    }

    public void saveNoteText(String plainText, boolean visible, float screenX, float screenY) {
        NoteRecord item = new NoteRecord();

        screenX = PageLayout.toPageX(context, pageIndex, screenX);
        screenY = PageLayout.toPageY(screenY);

        item.bid = ViewerConfig.bookId;
        item.noteId = noteId;
        item.page = pageIndex;
        item.noteType = type;
        item.plainText = plainText;
        item.flag = visible;
        item.width = expandedHeight;
        item.height = collapsedHeight;
        item.posX = PageLayout.normalizeX(screenX);
        item.posY = PageLayout.normalizeY(screenY);

        PageDatabase.getInstance(context)
            .saveNote(item);
    }

    public boolean isCollapsed() {
        return !expanded;
    }

    public boolean existsInDb() {
        return PageDatabase.getInstance(context).hasNoteById(ViewerConfig.bookId, noteId);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;

        // NoteExpanded is posted as soon as the animation is started, before it ends.
        animateSize(noteWidth, expandedHeight);
        EventBusHolder.post(new PageEvents.NoteExpanded());
    }

    ////////////////////////////////////////////// Remove view

    protected void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        // Does nothing when the view is detached.
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
