/*
 * Binds the navigation footer layout, rooted in a NavigationFooter, to the same
 * BookshelfNavigationBinding base that the drawer variant extends. mapBindings gathers the root
 * and seven id-tagged views. The constructor fills the six leading base parameters with footer
 * views and passes null for the three that only the drawer fills. The final profile image
 * parameter is filled by both variants. There are no variables, so the single dirty bit only marks
 * a pending pass.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class NavigationFooterBindingImpl extends BookshelfNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.footer_assignment, 2);
        sViewsWithIds.put(R.id.footer_progress, 3);
        sViewsWithIds.put(R.id.footer_audioBook, 4);
        sViewsWithIds.put(R.id.footer_reading_chart, 5);
        sViewsWithIds.put(R.id.footer_words, 6);
        sViewsWithIds.put(R.id.footer_more, 7);
    }
    // views
    @NonNull
    private final com.fenvalio.bookshelf.navigation.NavigationFooter mboundView0;

    public NavigationFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus ids in slots 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NavigationFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slots 2, 4, 7, 3, 5, 6, so
        // the more button (slot 7, an ImageButton) is passed third. Mapping a new footer id means
        // updating both sViewsWithIds and this list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , null
            , null
            , null
            , (com.fenvalio.view.ProfileView) bindings[1]
            );
        this.mboundView0 = (com.fenvalio.bookshelf.navigation.NavigationFooter) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; hasPendingBindings reports true until executeBindings sets the
        // flags back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
