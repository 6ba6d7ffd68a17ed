/*
 * Binds the thumbnail item layout through the AlarmEventItemBinding base type. It maps the
 * thumbnail, move arrow, title and date views to slots 1 to 4 and hands them to the base
 * constructor, with no variables or observers. The only state is one dirty bit: invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings clears it without changing any view.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class ThumbnailItemBinding extends AlarmEventItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.thumbnail, 1);
    sViewsWithIds.put(R.id.move_arrow, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.date, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  private long mDirtyFlags = -1;

  public ThumbnailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the RelativeLayout root at 0 and the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach the base in the order 4, 2, 1, 3, that is date, move arrow, thumbnail and
    // title, per the id map above.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only pending flag this binding uses.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bit; no view properties are set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
