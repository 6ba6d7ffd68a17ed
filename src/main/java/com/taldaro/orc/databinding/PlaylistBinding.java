/*
 * Concrete playlist binding that drives view visibility from two StateFlow<Boolean> values of
 * PlaylistAlbumViewModel, empty and editMode. Setting the view model, a flow change, or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads and re-registers only the flows whose masks match,
 * and applies visibility. The empty value swaps the list and content frame with the bottom layout,
 * and editMode swaps the primary and third pill buttons with the first and second pill buttons.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.audiobook.album.PlaylistAlbumViewModel;
import com.taldaro.orc.R;

public class PlaylistBinding extends PlaylistActivityBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views found by resource id to slots of the bindings array. header goes to slot 8 (appBar)
   * and track_add to slot 9 (secondaryButton).
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The ConstraintLayout at slot 0, the root of the layout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Held only here. Its visibility is the inverse of the list's.
   */
  @androidx.annotation.NonNull
  private final LinearLayout bottomLayout;

  /**
   * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
   * narrows the flags to 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 8);
    sViewsWithIds.put(R.id.track_add, 9);
  }

  public PlaylistBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 10 is the size of the bindings array that mapBindings fills, covering the slots 0 to 9 that
    // the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields. 0 is viewModel.empty and 1 is viewModel.editMode, matching the cases in onFieldChange
    // and the ids passed to ViewDataBindingKtx.updateStateFlowRegistration in executeBindings.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.taldaro.components.button.SpindleButton) bindings[7]
        , (com.fenvalio.view.AppBar) bindings[8]
        , (com.taldaro.components.control.SpindlePillButton) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (com.taldaro.components.control.SpindlePillButton) bindings[3]
        , (com.taldaro.components.control.SpindlePillButton) bindings[4]
        , (com.taldaro.components.button.SpindleButton) bindings[9]
        );
    // Each view that receives a bound value has its tag cleared once it is mapped. appBar and
    // secondaryButton, found by id, keep their tags.
    this.recyclerView.setTag(null);
    this.primaryButton.setTag(null);
    // rootLayout and bottomLayout are fields of this class only. executeBindings sets bottomLayout's visibility.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomLayout = (android.widget.LinearLayout) bindings[6];
    this.bottomLayout.setTag(null);
    this.firstPillButton.setTag(null);
    this.contentFrame.setTag(null);
    this.secondPillButton.setTag(null);
    this.thirdPillButton.setTag(null);
    // Tags the root with this binding so the binding can later be found from the view.
    setRootTag(root);
    // Schedules the first pass with bit 0x8. With no view model yet, both flows are null and unbox
    // to false, so the list and content frame start VISIBLE, the bottom layout GONE, the first and
    // second pill buttons VISIBLE, and the primary and third pill buttons GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags. 0x8 falls inside both the 0xd and the 0xe mask, so
        // the next pass re-reads both flows.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending while any bit is set. This binding has no included child bindings to check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateStateFlowRegistration. Returning true tells
    // ViewDataBinding to request a rebind, and any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmpty((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelEditMode((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmpty(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelEmpty, int fieldId) {
    // field id 0 stands for any change of the observed object
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 lies only in mask 0xd, so a change to empty refreshes only the recycler view, the
          // bottom layout and the content frame.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEditMode(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelEditMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 lies only in mask 0xe, so only the four buttons driven by editMode are refreshed.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Any id other than 8 returns false so the caller knows the variable was not accepted.
    boolean variableSet = true;
    // 8 is the id of the viewModel variable
    if (8 == variableId) {
      setViewModel((PlaylistAlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable PlaylistAlbumViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is inside both 0xd and 0xe, so a new view model moves both observers to its flows and
      // re-reads both values.
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding that viewModel changed, and then schedules
    // executeBindings instead of running it immediately.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a flag set while this pass runs stays in
      // mDirtyFlags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelEmpty = null;
    boolean viewModelEmptyGetValue = false;
    int viewModelEmptyViewGoneViewVisible = 0;
    int viewModelEmptyViewVisibleViewGone = 0;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelEditMode = null;
    boolean viewModelEditModeGetValue = false;
    int viewModelEditModeViewVisibleViewGone = 0;
    int viewModelEditModeViewGoneViewVisible = 0;
    com.fenvalio.audiobook.album.PlaylistAlbumViewModel viewModel = this.viewModel;

    // 0xf covers the four input bits: the two flows, the view model and invalidate-all.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                // Registering on every pass, even with null, moves observation to the current view
                // model's flow and drops the flow of a previous one. A null view model leaves slot
                // 0 unobserved.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEmpty);

                // read viewModel.empty.value
                viewModelEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmptyGetValue) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }

                // read viewModel.empty.value ? View.GONE : View.VISIBLE
                viewModelEmptyViewGoneViewVisible = ((viewModelEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.empty.value ? View.VISIBLE : View.GONE
                viewModelEmptyViewVisibleViewGone = ((viewModelEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern as empty, but for editMode, using observer slot 1 and the mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                // Keeps slot 1 observing the current view model's editMode flow, or nothing when
                // the view model or flow is null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEditMode);

                // read viewModel.editMode.value
                viewModelEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelEditModeGetValue) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
            }

                // read viewModel.editMode.value ? View.VISIBLE : View.GONE
                viewModelEditModeViewVisibleViewGone = ((viewModelEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.editMode.value ? View.GONE : View.VISIBLE
                viewModelEditModeViewGoneViewVisible = ((viewModelEditModeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // Applied only when an empty-related bit is set. With empty true, the recycler view and
    // content frame become GONE and the bottom layout VISIBLE.
    if ((0xdL & dirtyFlags) != 0) {
        this.recyclerView.setVisibility(viewModelEmptyViewGoneViewVisible);
        this.bottomLayout.setVisibility(viewModelEmptyViewVisibleViewGone);
        this.contentFrame.setVisibility(viewModelEmptyViewGoneViewVisible);
    }
    // With editMode true, primaryButton and thirdPillButton become VISIBLE, while firstPillButton
    // and secondPillButton become GONE. With false it is the reverse.
    if ((dirtyFlags & 0xeL) != 0) {
        this.primaryButton.setVisibility(viewModelEditModeViewVisibleViewGone);
        this.firstPillButton.setVisibility(viewModelEditModeViewGoneViewVisible);
        this.secondPillButton.setVisibility(viewModelEditModeViewGoneViewVisible);
        this.thirdPillButton.setVisibility(viewModelEditModeViewVisibleViewGone);
    }
  }
  /* dirty flags
      0x1L: viewModel.empty
      0x2L: viewModel.editMode
      0x4L: viewModel
      0x8L: invalidate all
      0x10L / 0x20L and 0x40L / 0x80L: viewModel.empty.value is false / true
      0x100L / 0x200L and 0x400L / 0x800L: viewModel.editMode.value is false / true
  */
}
