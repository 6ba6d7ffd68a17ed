/*
 * Binds a card layout with a title, a close button, a divider and three rows. It passes those
 * views to LinearRowsBinding and keeps the CardView root private. The constructor maps seven
 * slots, clears the root's tag, marks the root as belonging to this binding and invalidates. With
 * no variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.coursebook.R;

public class CardViewBinding extends LinearRowsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();

  static {
    // Slot 0 is the CardView root. The parent receives the slots in the order close button 2,
    // title 1, divider 3, then rows 6, 5 and 4, so the third row is passed first.
    VIEW_INDEX_BY_ID.put(R.id.card_title, 1);
    VIEW_INDEX_BY_ID.put(R.id.close_button, 2);
    VIEW_INDEX_BY_ID.put(R.id.card_divider, 3);
    VIEW_INDEX_BY_ID.put(R.id.first_row, 4);
    VIEW_INDEX_BY_ID.put(R.id.second_row, 5);
    VIEW_INDEX_BY_ID.put(R.id.third_row, 6);
  }

  // views
  @NonNull
  private final CardView rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public CardViewBinding(@Nullable DataBindingComponent root, @NonNull View view) {
    // Takes a single root view. The 7 is the slot count: the root plus the six ids above.
    this(root, view, mapBindings(root, view, 7, INCLUDES, VIEW_INDEX_BY_ID));
  }

  private CardViewBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(
        root,
        view,
        0,
        (AppCompatImageView) bindings[2],
        (SpindleText) bindings[1],
        (View) bindings[3],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[4]);
    // initialize views
    this.rootLayout = (CardView) bindings[0];
    // The tag is cleared after mapping, and setRootTag then records this binding on the same view.
    this.rootLayout.setTag(null);
    // root tag
    setRootTag(view);
    // dirtyFlags moves from -1 to 1, so hasPendingBindings is true until the first executeBindings
    // runs.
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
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
