/*
 * Binds the bookshelf_head variant that has search, filter, series label and underline views but
 * no title or toolbar. The constructor maps five slots, passes null for bookshelfTitle and
 * bookshelfToolbar, then calls invalidateAll, which sets a dirty bit and schedules a rebind.
 * executeBindings only clears the flags. setViewModel stores the reference without marking
 * anything dirty.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class BookshelfHeadPlainBindingImpl extends BookshelfHeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.header_search, 1);
    viewsWithIds.put(R.id.header_filter, 2);
    viewsWithIds.put(R.id.series_label, 3);
    viewsWithIds.put(R.id.list_underline, 4);
  }

  public BookshelfHeadPlainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root and 1 to 4 come from viewsWithIds. For example, list_underline
    // maps to 4 and becomes listUnderline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private BookshelfHeadPlainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) null
        , (androidx.appcompat.widget.Toolbar) null
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

    // Slot 0 was passed in as bookshelfHead, so this clears the root view's tag after mapping.
    this.bookshelfHead.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 8 goes to setViewModel. Any other id returns false to tell the caller it was not
    // handled here.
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
    // Sets no dirty bit and requests no rebind, so this call alone refreshes no views.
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
        // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
        dirtyFlags = 0x0L;
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
