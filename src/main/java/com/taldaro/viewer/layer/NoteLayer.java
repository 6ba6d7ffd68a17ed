package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.event.LayerEvents;
import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;
import com.taldaro.database.NoteRecord;
import com.taldaro.database.PageDatabase;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.note.ColorNoteView;
import com.taldaro.viewer.note.MemoNoteView;
import com.taldaro.viewer.util.BookContentCache;

import java.util.List;

import lib.xmlparser.LObject;

/**
 * Layer of one page that holds that page's notes. Bound to a page through setPageIndex, emptied
 * through clearViews, as the other page layers. It shows the page's stored sticky notes and one
 * button per answer-note area of the page (content.xml "answernote"); a button opens the memo
 * note of its area, with the text stored for it.
 */
public class NoteLayer extends BaseLayer {

    public NoteLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPageIndex(int index) {
        if (getPageIndex() == index && !isCleared()) {
            return;
        }
        super.setPageIndex(index);
        List<NoteRecord> notes = PageDatabase.getInstance(getContext()).getNotesForPage(ViewerConfig.bookId, index);
        for (NoteRecord note : notes) {
            if (note.noteType == ColorNoteView.TYPE_STICKY) {
                ColorNoteView sticky = new ColorNoteView(getContext(), note.noteId, index,
                        toScreen(note.posX), toScreen(note.posY), note.style);
                sticky.setText(note.noteText);
                addView(sticky);
            }
        }
        List<LObject> areas = BookContentCache.getAnswerNotes(getPageNumber());
        if (areas != null) {
            for (LObject area : areas) {
                LayerButton button = new LayerButton(getContext(), null);
                button.bind(area, getPageNumber(), new RectArea.Transform(PageLayout.scale));
                button.setOnClickListener(v -> openMemo(v, button.parseIndex(area)));
                addView(button);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHolder.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    /** A note was added (the coursebook's NotePopup): the page's notes are read again. */
    @Subscribe
    public void onRefresh(LayerEvents.Refresh event) {
        if (!isCleared()) {
            reload();
        }
    }

    /** Reference pixels (as notes are stored) to this layer's pixels. */
    private static int toScreen(int reference) {
        return Math.round(reference / PageLayout.scale);
    }

    private void openMemo(View button, int answerId) {
        NoteRecord stored = null;
        for (NoteRecord note : PageDatabase.getInstance(getContext()).getNotesForPage(ViewerConfig.bookId, getPageIndex())) {
            if (note.noteType == MemoNoteView.TYPE_MEMO && note.answerNoteId == answerId) {
                stored = note;
            }
        }
        long noteId = stored != null ? stored.noteId : System.currentTimeMillis();
        MemoNoteView memo = new MemoNoteView(getContext(), noteId, getPageIndex(),
                (int) button.getX(), (int) button.getY(), answerId);
        memo.setOrigin(button.getX(), button.getY(), button.getWidth(), button.getHeight());
        if (stored != null) {
            memo.setText(stored.noteText);
        }
        addView(memo);
        memo.expand();
    }
}
