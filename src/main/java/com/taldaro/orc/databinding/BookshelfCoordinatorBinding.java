package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

/**
 * Coordinator variant of the bookshelf screen. The same three includes sit directly under the
 * root, and no drawer view is passed.
 */
public class BookshelfCoordinatorBinding extends BookshelfActivityBinding {

    // region Banding 변수.
    @c.o0_2
    private static final ViewDataBinding.i_2 bookshelfIncludes;

    @c.o0_2
    private static final SparseIntArray bookshelfViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    @c.m0_2
    private final CoordinatorLayout coordinatorRoot;

    public BookshelfCoordinatorBinding(@c.o0_2 androidx.databinding.l_2 bindingComponent, @c.m0_2 View view) {
        // 4 is the bindings array size: 0 root, 1 bookList, 2 header, 3 nav.
        this(bindingComponent, view, ViewDataBinding.g0(bindingComponent, view, 4, bookshelfIncludes, bookshelfViewIds));
    }

    static {
        bookshelfIncludes = new ViewDataBinding.i_2(4);
        // All three includes belong to root slot 0, at indices 1, 2 and 3.
        bookshelfIncludes.a(
                0,
                new String[]{"bookshelf_layout", "bookshelf_head", "bookshelf_navigation"},
                new int[]{1, 2, 3},
                new int[]{R.layout.bookshelf_layout, R.layout.bookshelf_head, R.layout.bookshelf_navigation}
        );
        bookshelfViewIds = null;
    }

    private BookshelfCoordinatorBinding(androidx.databinding.l_2 bindingComponent, View view, Object[] bindings) {
        // The drawer argument is null in this variant. 3 local field ids match the cases in i0.
        super(bindingComponent, view, 3
                , (BookshelfHeadBinding) bindings[2]
                , (BookshelfLayoutBinding) bindings[1]
                , null
                , (BookshelfNavigationBinding) bindings[3]
        );
        I0(header);
        I0(bookList);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        I0(nav);
        K0(view);
        d0();
    }

    // region Banding 변수별 이벤트 check.
    private boolean onChangeHead(final BookshelfLayoutBinding head, int fieldId) {
        // Only field id 0 sets the bit. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayout(final BookshelfNavigationBinding temp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavigation(final BookshelfHeadBinding temp, int fieldId) {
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
    public boolean h1(int variableId, Object variable) {
        return true;
    }

    @Override
    public void J0(@c.o0_2 androidx.lifecycle.z_2 lifecycleOwner) {
        super.J0(lifecycleOwner);
        bookList.J0(lifecycleOwner);
        header.J0(lifecycleOwner);
        nav.J0(lifecycleOwner);
    }
    // endregion Event binding

    @Override
    public boolean b0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in the order bookList, header, nav, stopping at the first dirty
        // one.
        if (this.bookList.b0()) {
            return true;
        }
        if (this.header.b0()) {
            return true;
        }
        return (this.nav.b0());
    }

    @Override
    public void d0() {
        synchronized (this) {
            // 0x8 replaces any pending include bits 0x1 to 0x4. Each include is then reset.
            this.dirtyFlags = 0x8L;
        }
        bookList.d0();
        header.d0();
        nav.d0();
        y0();
    }

    @Override
    protected boolean i0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNavigation((BookshelfHeadBinding) object, fieldId);
            case 1:
                return onChangeLayout((BookshelfNavigationBinding) object, fieldId);
            case 2:
                return onChangeHead((BookshelfLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void v() {

        synchronized (this) {
            // Flags are cleared unread, because the only work is on the includes.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.x(bookList);
        ViewDataBinding.x(header);
        ViewDataBinding.x(nav);
    }
}
