/*
 * Concrete binding for the coursebook_toc_row layout, in which mapBindings fills five slots, with
 * the root ConstraintLayout at 0 and the four child views at the slots from sViewsWithIds. The
 * constructor reorders those views into the parent's parameter order. Its only state is a
 * dirty-flag word that construction sets and executeBindings clears without touching any view.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.coursebook.R;

public class TextsImageBindingImpl extends TextsImageBinding  {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slot numbers drive the constructor: first_text at 2 feeds firstText, second_text at 4
    // feeds secondText, icon at 1 feeds image, and the view with id text at 3 feeds thirdText; the
    // array size of 5 is these four plus the root.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.first_text, 2);
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(R.id.second_text, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public TextsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TextsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SpindleText) bindings[2]
        , (SpindleText) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (SpindleText) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int modelId, Object viewModel, int localFieldId) {
    // Returns false for every change, so no observed field ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
