package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldaro.orc.R;

/**
 * Drawer variant of the bookshelf screen. It has three included bindings (header, bookList, nav)
 * and no bound variables. All view work is passed on to the includes.
 */
public class BookshelfDrawerBinding extends BookshelfActivityBinding {

    // region Banding 변수.
    @c.o0_2
    private static final ViewDataBinding.i_2 bookshelfIncludes;

    @c.o0_2
    private static final SparseIntArray bookshelfViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    @c.m0_2
    private final LinearLayout contentLayout;

    public BookshelfDrawerBinding(@c.o0_2 androidx.databinding.l_2 bindingComponent, @c.m0_2 View view) {
        // 5 is the size of the bindings array: 0 drawer, 1 contentLayout, 2 header, 3 bookList, 4
        // nav.
        this(bindingComponent, view, ViewDataBinding.g0(bindingComponent, view, 5, bookshelfIncludes, bookshelfViewIds));
    }

    static {
        bookshelfIncludes = new ViewDataBinding.i_2(5);
        // Include slot 0 (the drawer) holds the navigation layout at index 4. Slot 1
        // (contentLayout) holds head and layout at indices 2 and 3.
        bookshelfIncludes.a(
                0,
                new String[]{"bookshelf_navigation"},
                new int[]{4},
                new int[]{R.layout.bookshelf_navigation}
        );
        bookshelfIncludes.a(
                1,
                new String[]{"bookshelf_head", "bookshelf_layout"},
                new int[]{2, 3},
                new int[]{R.layout.bookshelf_head, R.layout.bookshelf_layout}
        );
        bookshelfViewIds = null;
    }

    private BookshelfDrawerBinding(androidx.databinding.l_2 bindingComponent, View view, Object[] bindings) {
        // 3 is the number of local field ids, matching cases 0 to 2 in i0.
        super(bindingComponent, view, 3
                , (BookshelfHeadBinding) bindings[2]
                , (BookshelfLayoutBinding) bindings[3]
                , (DrawerLayout) bindings[0]
                , (BookshelfNavigationBinding) bindings[4]
        );
        I0(header);
        I0(bookList);
        drawer.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        I0(nav);
        K0(view);
        d0();
    }

    // region Banding 변수별 이벤트 check.
    private boolean onChangeHead(final BookshelfLayoutBinding head, int fieldId) {
        // Only field id 0 marks this include dirty. Any other id is ignored and returns false.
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
        // No variables are declared, so every id is reported as accepted.
        return true;
    }

    @Override
    public void J0(@c.o0_2 androidx.lifecycle.z_2 lifecycleOwner) {
        super.J0(lifecycleOwner);
        header.J0(lifecycleOwner);
        bookList.J0(lifecycleOwner);
        nav.J0(lifecycleOwner);
    }
    // endregion Event binding

    @Override
    public boolean b0() {
        synchronized (this) {
            // Own flags are checked first. The includes are asked only when this binding is clean.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.b0()) {
            return true;
        }
        if (this.bookList.b0()) {
            return true;
        }
        return (this.nav.b0());
    }

    @Override
    public void d0() {
        synchronized (this) {
            // Resets to 0x8 alone and drops any pending include bits 0x1, 0x2 and 0x4. Each
            // include is then reset as well.
            this.dirtyFlags = 0x8L;
        }
        header.d0();
        bookList.d0();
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
            // Flags are cleared without being read, because this binding has no own views to
            // update.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.x(header);
        ViewDataBinding.x(bookList);
        ViewDataBinding.x(nav);
    }
}
