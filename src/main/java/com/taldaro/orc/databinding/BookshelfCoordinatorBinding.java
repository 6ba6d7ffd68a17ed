/*
 * Binds a bookshelf screen whose root CoordinatorLayout holds three included layouts: a head, a
 * book list and a navigation. The public constructor maps the view tree into four slots. The
 * private constructor hands the included bindings to the superclass, adopts them and schedules the
 * first pass. Each included binding reports changes through onFieldChange into one bit of
 * dirtyFlags. hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings each pass
 * on to the three children, so this binding only tracks dirty state and drives its children.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class BookshelfCoordinatorBinding extends BookshelfActivityBinding {

    // region Banding 변수.
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts bookshelfIncludes;

    /**
     * Null, so mapBindings finds views only through their tags and the includes table, not by view
     * id.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray bookshelfViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final CoordinatorLayout coordinatorRoot;

    public BookshelfCoordinatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings fills a 4-slot array: slot 0 is the CoordinatorLayout root, and slots 1 to 3
        // are the included bindings declared in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, bookshelfIncludes, bookshelfViewIds));
    }

    static {
        bookshelfIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit inside the view in slot 0 and go to slots 1, 2 and 3 in the order of
        // the layout names, so slot 1 is the list, 2 the head and 3 the navigation.
        bookshelfIncludes.setIncludes(
                0,
                new String[]{"bookshelf_layout", "bookshelf_head", "bookshelf_navigation"},
                new int[]{1, 2, 3},
                new int[]{R.layout.bookshelf_layout, R.layout.bookshelf_head, R.layout.bookshelf_navigation}
        );
        bookshelfViewIds = null;
    }

    private BookshelfCoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The drawer argument is null in this variant. 3 local field ids match the cases in onFieldChange.
        super(bindingComponent, view, 3
                , (BookshelfHeadBinding) bindings[2]
                , (BookshelfLayoutBinding) bindings[1]
                , null
                , (BookshelfNavigationBinding) bindings[3]
        );
        // Marks each included binding as contained by this one, so their rebind requests run
        // through this binding.
        setContainedBinding(header);
        setContainedBinding(bookList);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then tags the root view
        // with this binding.
        coordinatorRoot.setTag(null);
        setContainedBinding(nav);
        setRootTag(view);
        invalidateAll();
    }

    // region Banding 변수별 이벤트 check.
    private boolean onChangeBookList(final BookshelfLayoutBinding BookList, int fieldId) {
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
        // Stores nothing and reports success for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each included binding so they can observe LiveData too.
        super.setLifecycleOwner(lifecycleOwner);
        bookList.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        nav.setLifecycleOwner(lifecycleOwner);
    }
    // endregion Event binding

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first. Then each child is asked in turn, returning on
        // the first one with work pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bookList.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return (this.nav.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits set by onFieldChange are dropped, and 0x8 alone
            // stands for a full pass.
            this.dirtyFlags = 0x8L;
        }
        bookList.invalidateAll();
        header.invalidateAll();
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
            // Clears the flags without reading them, because this binding sets no view values. The
            // only work is flushing the pending bindings of the three children.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(bookList);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(nav);
    }
}
