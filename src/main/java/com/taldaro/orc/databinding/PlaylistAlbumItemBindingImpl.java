/*
 * Binds a playlist album row whose root is a ConstraintLayout. The constructor maps nine slots
 * once, hands eight of them to the base class, keeps the root, and calls invalidateAll, which
 * schedules a rebind. No fields are observed and no variables are kept, so executeBindings only
 * clears the dirty flags.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class PlaylistAlbumItemBindingImpl extends PlaylistAlbumItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.checked, 1);
    viewsWithIds.put(R.id.cover_holder, 2);
    viewsWithIds.put(R.id.cover, 3);
    viewsWithIds.put(R.id.title, 4);
    viewsWithIds.put(R.id.count, 5);
    viewsWithIds.put(R.id.playlist_album_right_barrier, 6);
    viewsWithIds.put(R.id.play, 7);
    viewsWithIds.put(R.id.edit, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PlaylistAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 is the ConstraintLayout root and 1 to 8 are keyed by id. For example,
    // playlist_album_right_barrier maps to 6 and becomes rightBarrier.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private PlaylistAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so count takes slot 5 right
    // after checked takes slot 1.
    super(bindingComponent, root, 0
        , (com.taldaro.components.control.SpindleCheckBox) bindings[1]
        , (com.taldaro.components.SpindleText) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (com.taldaro.components.SpindleText) bindings[4]
        );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this class uses; it marks a full refresh.
      dirtyFlags = 0x1L;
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
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no field is registered, so every path returns false.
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
