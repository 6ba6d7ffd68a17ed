/*
 * Concrete binding for playlist_track_item whose constructor walks the inflated tree once, stores
 * the found views in the parent's fields and keeps the root ConstraintLayout privately. With no
 * variables or observable fields, the rebind cycle is reduced to the mDirtyFlags word.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings tests it, each under the binding's own lock.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class PlaylistTrackItemBindingImpl extends PlaylistTrackItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // maps view ids to their index in the bindings array
    static {
        // Numbers start at 1 because slot 0 holds the root. Each number is the slot the
        // constructor casts; for example, R.id.dragHandle is 11 and becomes dragHandle, and
        // R.id.checked is 1 and becomes checkedBox.
        sViewsWithIds.put(R.id.checked, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.bookshelf_download_wrapper, 3);
        sViewsWithIds.put(R.id.downloadWheel, 4);
        sViewsWithIds.put(R.id.downloadIcon, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.series, 7);
        sViewsWithIds.put(R.id.playlist_track_right_barrier, 8);
        sViewsWithIds.put(R.id.play, 9);
        sViewsWithIds.put(R.id.equalizer, 10);
        sViewsWithIds.put(R.id.dragHandle, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlaylistTrackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus eleven mapped ids. A size below 12 would make the
        // bindings[11] read fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PlaylistTrackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // A ClassCastException follows if a view with one of these ids has a different class in
        // the layout.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.taldaro.components.control.SpindleCheckBox) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (com.fenvalio.view.ProgressWheel) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (com.taldaro.components.SpindleText) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.taldaro.components.SpindleText) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then stores this binding
        // on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 1 and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, since no field here holds a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
