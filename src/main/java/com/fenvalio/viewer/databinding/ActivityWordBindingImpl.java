/*
 * Concrete binding for activity_word. It resolves the FrameLayout root, the RecyclerView and the
 * included footer binding from the view tree, then tracks pending work in a single dirty-flag
 * word. Invalidation, pending-binding checks and the lifecycle owner all cascade to the footer
 * binding. As a result, executeBindings here only clears its own flags and flushes the footer's
 * pending bindings.
 */
package com.fenvalio.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.viewer.BR;

public class ActivityWordBindingImpl extends ActivityWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root FrameLayout, 1 is the included viewer_word_footer,
        // and 2 is the RecyclerView found by id. The include is declared under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[] {"viewer_word_footer"},
                new int[] {1},
                new int[] {com.taldaro.viewer.R.layout.viewer_word_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taldaro.viewer.R.id.recycler_view, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout frameLayout;

    public ActivityWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ViewerWordFooterBinding) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setContainedBinding(viewerWordFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation. Bit 0x1 is set by onChangeViewModel.
            mDirtyFlags = 0x2L;
        }
        viewerWordFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included footer also counts as pending work here.
        if (viewerWordFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewerWordFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewerWordFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 0 with the footer object. Only the BR._all id marks this binding
     * dirty; any other property id is ignored and returns false.
     */
    private boolean onChangeViewModel(ViewerWordFooterBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the footer runs, so a change signalled during its execution
            // sets new bits that stay pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewerWordFooter);
    }
}
