/*
 * Binds the navigation drawer layout, whose root is a NavigationDrawer, to the
 * BookshelfNavigationBinding base that the footer variant also extends. mapBindings collects the
 * root and four id-tagged views. The constructor passes null for the six leading base parameters,
 * which only the footer variant fills, and views for the last four. With no variables or observed
 * fields, the dirty flag only tracks whether a pass is pending, and executeBindings clears it.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class NavigationDrawerBindingImpl extends BookshelfNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers decide the indexes read below: header layout in 1, profile image in 2,
     * user name in 3, menu in 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_nav_header, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.nav_username, 3);
        sViewsWithIds.put(R.id.navigation_menu, 4);
    }
    // views
    @NonNull
    private final com.fenvalio.bookshelf.navigation.NavigationDrawer mboundView0;

    public NavigationDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Code that uses the shared base must treat the fields behind these six nulls as absent
        // when it holds this variant.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ExpandableListView) bindings[4]
            , (com.fenvalio.view.ProfileView) bindings[2]
            );
        this.mboundView0 = (com.fenvalio.bookshelf.navigation.NavigationDrawer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only clears the pending flag; no view is written during the pass.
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
