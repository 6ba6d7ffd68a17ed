/*
 * Wires the popup layout, a LinearLayout root holding one included filter-content layout, to
 * PlaylistSelectFilterPopupBinding and keeps the nested binding in step with it. The constructor
 * maps two slots, registers the nested binding as contained, tags the root and schedules a pass.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then forward to the nested one. Callers therefore only manage the outer binding.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class PlaylistSelectFilterPopupBindingImpl extends PlaylistSelectFilterPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The include sits in the view at slot 0, and its binding is placed in slot 1 using the
        // playlist_select_filter_content layout.
        sIncludes.setIncludes(0, new String[] {"playlist_select_filter_content"}, new int[] {1}, new int[] {R.layout.playlist_select_filter_content});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlaylistSelectFilterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlaylistSelectFilterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the nested binding, the id that onFieldChange
        // routes to onPlaylistContentChanged.
        super(bindingComponent, root, 1
            , (com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.playlistSelectFilterContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.playlistSelectFilterContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit set on invalidation; 0x1L is reserved for changes reported by
                // the nested binding.
                mDirtyFlags = 0x2L;
        }
        this.playlistSelectFilterContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so a clean outer flag alone
        // does not mean the popup is up to date.
        if (playlistSelectFilterContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlaylistContentChanged((com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlaylistContentChanged(com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding PlaylistContent, int fieldId) {
        // Only field id 0 sets 0x1L and reports the change as handled; any other id returns false
        // and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding runs its own pending bindings after the outer flags are cleared,
        // since this binding writes nothing to its own views.
        ViewDataBinding.executeBindingsOn(this.playlistSelectFilterContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistSelectFilterContent
        flag 1 (0x2L): null
    flag mapping end*/
}
