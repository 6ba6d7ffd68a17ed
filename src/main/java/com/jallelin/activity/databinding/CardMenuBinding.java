/*
 * Binds the card menu layout's five id-bearing views into the fields of its BookItemBinding
 * parent. It has no variables or expressions, so it keeps only the dirty-flag bookkeeping that
 * ViewDataBinding requires. The public constructor asks mapBindings to fill a six-slot array: slot
 * 0 is the root ConstraintLayout and slots 1 to 5 are the views keyed in sViewsWithIds. The
 * private constructor then casts those slots and hands them on.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallelin.activity.R;

public class CardMenuBinding extends BookItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.item_title, 2);
    sViewsWithIds.put(R.id.item_card, 3);
    sViewsWithIds.put(R.id.item_image, 4);
    sViewsWithIds.put(R.id.item_menu, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so the binding counts as pending before invalidateAll runs; 0x1L is the only bit
   * ever set after that.
   */
  private long dirtyFlags = -1L;

  public CardMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // BookItemBinding receives the views in the order close, item_menu, item_image, item_card,
    // item_title, so slots 1, 5, 4, 3 and 2 are passed in that order. The 0 means no observable
    // fields are registered.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[1]
        , (AppCompatImageButton) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (CardView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, which here only resets dirtyFlags to zero.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }
}
