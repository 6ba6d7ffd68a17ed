/*
 * Binds a bookshelf screen built on a DrawerLayout, with a LinearLayout content area holding a
 * head and a book list, and a navigation include inside the drawer root. The public constructor
 * maps five slots. The private constructor passes the three included bindings and the drawer to
 * the superclass, adopts the children, clears layout tags and schedules a first pass. Child
 * changes arrive through onFieldChange and set one dirtyFlags bit each. Rebind, pending checks and
 * lifecycle owners all go to the children in the order header, bookList, nav.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldaro.orc.R;

public class BookshelfDrawerBinding extends BookshelfActivityBinding {

    // region Banding 변수.
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts bookshelfIncludes;

    /**
     * Null, so views are located only through tags and the includes table.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray bookshelfViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;

    public BookshelfDrawerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Five slots: 0 is the DrawerLayout root, 1 the content LinearLayout, and 2 to 4 the
        // included bindings.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, bookshelfIncludes, bookshelfViewIds));
    }

    static {
        bookshelfIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The navigation include lives directly in the drawer root, slot 0, and lands in slot 4.
        bookshelfIncludes.setIncludes(
                0,
                new String[]{"bookshelf_navigation"},
                new int[]{4},
                new int[]{R.layout.bookshelf_navigation}
        );
        // The head and list includes live in the content layout, slot 1, landing in slots 2 and 3.
        // Moving an include in the layout means changing these indices and the casts in the
        // private constructor together.
        bookshelfIncludes.setIncludes(
                1,
                new String[]{"bookshelf_head", "bookshelf_layout"},
                new int[]{2, 3},
                new int[]{R.layout.bookshelf_head, R.layout.bookshelf_layout}
        );
        bookshelfViewIds = null;
    }

    private BookshelfDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of local field ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3
                , (BookshelfHeadBinding) bindings[2]
                , (BookshelfLayoutBinding) bindings[3]
                , (DrawerLayout) bindings[0]
                , (BookshelfNavigationBinding) bindings[4]
        );
        // Each included binding becomes contained by this one, so their rebinds are driven from
        // here.
        setContainedBinding(header);
        setContainedBinding(bookList);
        // Clears the mapping tags on the drawer and the content layout once they are held as
        // fields. setRootTag then ties the root view to this binding.
        drawer.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        setContainedBinding(nav);
        setRootTag(view);
        // Schedules the first pass with the full-rebind bit.
        invalidateAll();
    }

    // region Banding 변수별 이벤트 check.
    private boolean onChangeBookList(final BookshelfLayoutBinding BookList, int fieldId) {
        // Only fieldId 0, a whole-object change of the child, sets bit 0x4 and returns true so the
        // base class requests a rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNav(final BookshelfNavigationBinding Nav, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(final BookshelfHeadBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // endregion Banding 변수별 이벤트 check.

    // region Event binding
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so each included binding can observe LiveData with it.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        bookList.setLifecycleOwner(lifecycleOwner);
        nav.setLifecycleOwner(lifecycleOwner);
    }
    // endregion Event binding

    @Override
    public boolean hasPendingBindings() {
        // Own flags first under the lock. Then header, bookList and nav are asked in that order,
        // and the first one with pending work ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.bookList.hasPendingBindings()) {
            return true;
        }
        return (this.nav.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops any single child bits, which the full pass covers anyway.
            this.dirtyFlags = 0x8L;
        }
        header.invalidateAll();
        bookList.invalidateAll();
        nav.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BookshelfHeadBinding) object, fieldId);
            case 1:
                return onChangeNav((BookshelfNavigationBinding) object, fieldId);
            case 2:
                return onChangeBookList((BookshelfLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Flags are cleared unread because no value of this binding's own is bound. Each child
            // then runs only if it has pending work.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(bookList);
        ViewDataBinding.executeBindingsOn(nav);
    }
}
