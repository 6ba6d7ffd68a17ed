/*
 * Concrete binding for the menu layout with a FrameLayout root. It maps ten slots, passes nine
 * views to MenuBinding2 in that class's field order and keeps the root frame itself. The only
 * variable is the view model, which setVariable accepts under BR.viewModel and setViewModel
 * stores. No fields are observed, so executeBindings only resets the dirty flag.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.menu.MenuViewModel;

public class MenuContentBinding extends MenuBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();

  static {
    // Slot 0 is the root frame. Slot numbers do not follow field order: for example,
    // menu_first_button is slot 5 and menu_sixth_button is slot 2, and the constructor routes each
    // one back to its field.
    VIEW_INDEX_BY_ID.put(R.id.menu_layout, 1);
    VIEW_INDEX_BY_ID.put(R.id.menu_sixth_button, 2);
    VIEW_INDEX_BY_ID.put(R.id.menu_third_button, 3);
    VIEW_INDEX_BY_ID.put(R.id.menu_second_button, 4);
    VIEW_INDEX_BY_ID.put(R.id.menu_first_button, 5);
    VIEW_INDEX_BY_ID.put(R.id.menu_fourth_button, 6);
    VIEW_INDEX_BY_ID.put(R.id.menu_fifth_button, 7);
    VIEW_INDEX_BY_ID.put(R.id.menu_content_frame, 8);
    VIEW_INDEX_BY_ID.put(R.id.menu_icon, 9);
  }

  // views
  @NonNull
  private final FrameLayout rootFrame;

  // dirty flag
  private long dirtyFlags = -1;

  public MenuContentBinding(@Nullable DataBindingComponent root, @NonNull View view) {
    // The 10 is the slot count: the root plus the nine ids above.
    this(root, view, mapBindings(root, view, 10, INCLUDES, VIEW_INDEX_BY_ID));
  }

  private MenuContentBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(
        root,
        view,
        0,
        (AppCompatImageView) bindings[9],
        (ConstraintLayout) bindings[1],
        (AppCompatImageButton) bindings[5],
        (FrameLayout) bindings[8],
        (AppCompatImageButton) bindings[4],
        (AppCompatImageButton) bindings[3],
        (AppCompatImageButton) bindings[6],
        (AppCompatImageButton) bindings[7],
        (AppCompatImageButton) bindings[2]);
    // initialize views
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // root tag
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending, so hasPendingBindings turns true until the next
      // pass.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is handled; any other id returns false. A value that is not a
    // MenuViewModel throws in the cast.
    if (BR.viewModel == variableId) {
      setViewModel((MenuViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MenuViewModel viewModel) {
    // getViewModel returns this stored value.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
