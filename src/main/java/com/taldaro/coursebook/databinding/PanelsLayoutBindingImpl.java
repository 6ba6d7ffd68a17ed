/*
 * Concrete panels binding for a layout with several top-level views. mapBindings collects eight
 * views from the root array without any id table, since sViewsWithIds is null, and the constructor
 * casts each slot into a base-class field. There are no variables and no observed fields, so the
 * dirty flag only records that a rebind is pending, and executeBindings just clears it.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.audio.AudioView;
import com.taldaro.coursebook.note.NotePopup;
import com.taldaro.coursebook.note.record.RecordNoteView;
import com.taldaro.coursebook.pentool.PentoolView;
import com.taldaro.coursebook.quiz.QuizView;
import com.taldaro.coursebook.search.SearchView;
import com.taldaro.coursebook.toc.TocPopup;
import com.taldaro.coursebook.video.VideoView;

public class PanelsLayoutBindingImpl extends PanelsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit dirty until the first invalidateAll call resets it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; the base class receives roots[0] as its root, while setRootTag tags
     * all of them.
     */
    public PanelsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private PanelsLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AudioView) bindings[3]
            , (NotePopup) bindings[6]
            , (PentoolView) bindings[0]
            , (QuizView) bindings[2]
            , (RecordNoteView) bindings[7]
            , (SearchView) bindings[1]
            , (TocPopup) bindings[5]
            , (VideoView) bindings[4]
            );
        // Clears the tags that located each panel during mapping.
        this.audioView.setTag(null);
        this.notePopup.setTag(null);
        this.pentoolView.setTag(null);
        this.quizView.setTag(null);
        this.recordNoteView.setTag(null);
        this.searchView.setTag(null);
        this.tocPopup.setTag(null);
        this.videoView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit 0x1, then calls requestRebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the constructor's
            // invalidateAll leaves 0x1 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set without storing anything, since this binding declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
