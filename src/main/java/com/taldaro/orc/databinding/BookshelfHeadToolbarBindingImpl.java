/*
 * Binds the bookshelf_head variant that carries a toolbar with a title next to the filter, search
 * and series label views, and has no underline. The constructor maps six slots, passes null for
 * listUnderline, and calls invalidateAll to set bit 0x2 and schedule a rebind. executeBindings
 * only clears the flags. setViewModel keeps the reference without marking anything dirty.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class BookshelfHeadToolbarBindingImpl extends BookshelfHeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.bookshelf_toolbar, 1);
    viewsWithIds.put(R.id.bookshelf_title, 2);
    viewsWithIds.put(R.id.header_filter, 3);
    viewsWithIds.put(R.id.header_search, 4);
    viewsWithIds.put(R.id.series_label, 5);
  }

  public BookshelfHeadToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root and 1 to 5 are keyed by id. For example, bookshelf_title maps to 2
    // and becomes bookshelfTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private BookshelfHeadToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order; listUnderline gets null because
    // this id table has no underline entry.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );

    this.bookshelfHead.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only value invalidateAll ever sets; any nonzero value makes hasPendingBindings return
      // true.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variableId 8 is accepted and passed to setViewModel; any other id returns false.
    if (8 == variableId) {
      setViewModel((com.fenvalio.bookshelf.viewmodel.BookshelfViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fenvalio.bookshelf.viewmodel.BookshelfViewModel ViewModel) {
    // Only stores the reference and does not request a rebind, so bound views do not change from
    // this call.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
