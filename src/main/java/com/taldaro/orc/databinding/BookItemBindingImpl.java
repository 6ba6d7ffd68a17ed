/*
 * Binds one nullable Book to a list row: a cover image, six icon views and five text views inside
 * a root LinearLayout. setBook marks bit 0x1 and invalidateAll sets bit 0x2, each followed by a
 * rebind request. executeBindings takes and clears the bits under the lock; either bit recomputes
 * the cover, bookmark visibility, stage selection and texts, while only bit 0x2 re-reads the
 * compact display setting. Texts follow the code, not the view names: titleView shows the author,
 * authorView the description, publisherView the meta, gradeView level and series, and dateView the
 * title.
 */
package com.taldaro.orc.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.model.books.Book;
import com.fenvalio.rest.response.dao.Level;
import com.fenvalio.rest.response.dao.Series;
import com.fenvalio.model.books.Stage;

public class BookItemBindingImpl extends NoteHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The row root, taken from slot 0; held here because the superclass constructor receives only
     * the twelve child views.
     */
    @NonNull
    private final LinearLayout bookContainer;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public BookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the thirteen views of the layout. Both static tables are null, so no included
        // layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order: slots 1, 7, 3, 4, 5,
        // 2, 6 for the images, then 10, 12, 11, 9, 8 for the texts.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        this.coverImage.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.bookContainer = (android.widget.LinearLayout) bindings[0];
        this.bookContainer.setTag(null);
        this.shareIcon.setTag(null);
        this.downloadIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.overflowIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.titleView.setTag(null);
        this.authorView.setTag(null);
        this.publisherView.setTag(null);
        this.gradeView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, so the next pass rewrites the book views and
            // also re-checks the display mode.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted here; any other id returns false.
        if (2 == variableId) {
            setBook((Book) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable Book book) {
        this.book = book;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step keeps a concurrent setBook from being lost;
            // its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Book book = this.book;
        // The display mode is consulted only on a full invalidation, not when just the book
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= display.DisplayUtils.isCompact(getRoot().getContext()) ? 0x8L : 0x4L;
        }

        int bookmarkIconVisibility;
        boolean stage4;
        boolean stage1;
        boolean stage5;
        boolean stage3;
        String bookTitle;
        String levelSeriesTitle;
        Spanned bookMeta;
        boolean stage2;
        String bookCoverImage;
        String bookAuthor;
        String bookDescription;
        if ((dirtyFlags & 0x3L) != 0) {
            Level bookLevel;
            long bookExpireTime;
            boolean bookComplete;
            Series bookSeries;
            Stage bookCompleted;
            int bookWordCount;
            int bookTotalPages;
            if (book != null) {
                bookLevel = book.getLevel();
                bookExpireTime = book.getExpireTime();
                bookComplete = book.isComplete();
                bookCoverImage = book.getCoverImage();
                bookTotalPages = book.getTotalPages();
                bookAuthor = book.getAuthor();
                bookCompleted = book.getCompleted();
                bookWordCount = book.getWordCount();
                bookSeries = book.getSeries();
                bookDescription = book.getDescription();
                bookTitle = book.getTitle();
            } else {
                bookExpireTime = 0L;
                bookTitle = null;
                bookCompleted = null;
                bookLevel = null;
                bookComplete = false;
                bookCoverImage = null;
                bookWordCount = 0;
                bookTotalPages = 0;
                bookSeries = null;
                bookAuthor = null;
                bookDescription = null;
            }
            dirtyFlags |= bookComplete ? 0x20L : 0x10L;

            String levelTitle;
            String levelCefr;
            if (bookLevel != null) {
                levelCefr = bookLevel.getCefr();
                levelTitle = bookLevel.getTitle();
            } else {
                levelTitle = null;
                levelCefr = null;
            }

            long remaining = com.fenvalio.utils.TimeUtils.getRemaining(bookExpireTime);
            // INVISIBLE rather than GONE keeps the bookmark's space, so the row's layout does not
            // shift between complete and incomplete books.
            bookmarkIconVisibility = bookComplete ? View.VISIBLE : View.INVISIBLE;

            // A null Stage leaves all five flags false, so every stage icon is drawn unselected.
            if (bookCompleted != null) {
                stage2 = bookCompleted.stage2;
                stage4 = bookCompleted.stage4;
                stage1 = bookCompleted.stage1;
                stage5 = bookCompleted.stage5;
                stage3 = bookCompleted.stage3;
            } else {
                stage5 = false;
                stage3 = false;
                stage4 = false;
                stage1 = false;
                stage2 = false;
            }

            String seriesTitle = bookSeries != null ? bookSeries.getTitle() : null;
            // String concatenation turns a missing title into the text "null": a level titled "A2"
            // with no series gives "A2 ∙ null".
            levelSeriesTitle = levelTitle + " \u2219 " + seriesTitle;
            // The remaining time is narrowed to int for the formatter, and its result is parsed as
            // HTML so markup becomes styled spans in publisherView.
            bookMeta = Html.fromHtml(com.fenvalio.bookshelf.BookMetaFormatter.formatMeta(getRoot().getContext(), levelCefr, bookWordCount, bookTotalPages, (int) remaining, false));
        } else {
            stage2 = false;
            stage5 = false;
            stage3 = false;
            stage4 = false;
            stage1 = false;
            bookAuthor = null;
            bookDescription = null;
            // 0 equals View.VISIBLE, but this default is never applied because the write block
            // below uses the same 0x3 mask.
            bookmarkIconVisibility = 0;
            bookMeta = null;
            bookCoverImage = null;
            levelSeriesTitle = null;
            bookTitle = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.fenvalio.util.BindingAdapters.loadImage(this.coverImage, bookCoverImage);
            this.bookmarkIcon.setVisibility(bookmarkIconVisibility);
            // Stages map to icons as follows: stage1 overflowIcon, stage2 shareIcon, stage3
            // downloadIcon, stage4 favoriteIcon, stage5 statusIcon.
            this.shareIcon.setSelected(stage2);
            this.downloadIcon.setSelected(stage3);
            this.favoriteIcon.setSelected(stage4);
            this.overflowIcon.setSelected(stage1);
            this.statusIcon.setSelected(stage5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bookAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, bookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisherView, bookMeta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeView, levelSeriesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, bookTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // authorView, which carries the description, is removed from layout on compact
            // displays and shown otherwise. This runs only under bit 0x2, so a display change
            // takes effect after invalidateAll.
            this.authorView.setVisibility(display.DisplayUtils.isCompact(getRoot().getContext()) ? View.GONE : View.VISIBLE);
        }
    }
}
