/*
 * Binds the video player layout, and its only data-driven output is the karaoke view's visibility,
 * taken from the view model's showKaraoke StateFlow. Setting the model sets a dirty bit and
 * requests a rebind. executeBindings then points observation slot 0 at the model's current flow
 * and shows or hides the karaoke view from the flow's value. Later changes to the flow arrive
 * through onFieldChange and trigger the same pass. Dirty bit 1 marks a flow change, 2 a new model
 * and 4 a full invalidation.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleSlider;
import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.video.VideoViewModel;
import com.taldaro.view.FlowLayout;
import com.taldaro.viewer.view.karaoke.KaraokeView;

import kotlinx.coroutines.flow.StateFlow;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();

  static {
    // Slot 0 is the root layout. Slot 1, which has no entry here, holds the karaoke view.
    VIEW_INDEX_BY_ID.put(R.id.video_view, 2);
    VIEW_INDEX_BY_ID.put(R.id.video_container, 3);
    VIEW_INDEX_BY_ID.put(R.id.play_button, 4);
    VIEW_INDEX_BY_ID.put(R.id.close_button, 5);
    VIEW_INDEX_BY_ID.put(R.id.controls_barrier, 6);
    VIEW_INDEX_BY_ID.put(R.id.scroll_view, 7);
    VIEW_INDEX_BY_ID.put(R.id.flow_layout, 8);
    VIEW_INDEX_BY_ID.put(R.id.controls_layout, 9);
    VIEW_INDEX_BY_ID.put(R.id.current_time_text, 10);
    VIEW_INDEX_BY_ID.put(R.id.progress_slider, 11);
    VIEW_INDEX_BY_ID.put(R.id.duration_text, 12);
    VIEW_INDEX_BY_ID.put(R.id.rewind_button, 13);
    VIEW_INDEX_BY_ID.put(R.id.forward_button, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public VideoPlayerBinding2(@Nullable DataBindingComponent root, @NonNull View view) {
    // 15 slots: the root, the karaoke view and the thirteen ids above.
    this(root, view, mapBindings(root, view, 15, INCLUDES, VIEW_INDEX_BY_ID));
  }

  private VideoPlayerBinding2(DataBindingComponent root, View view, Object[] bindings) {
    // The local field count of 1 reserves one observable slot, id 0, for the showKaraoke flow.
    super(
        root,
        view,
        1,
        (AppCompatImageButton) bindings[5],
        (ConstraintLayout) bindings[9],
        (SpindleText) bindings[10],
        (SpindleText) bindings[12],
        (AppCompatImageButton) bindings[14],
        (SpindleSlider) bindings[11],
        (AppCompatImageButton) bindings[4],
        (FlowLayout) bindings[8],
        (ScrollView) bindings[7],
        (AppCompatImageButton) bindings[13],
        (KaraokeView) bindings[1],
        (Barrier) bindings[6],
        (FrameLayout) bindings[3],
        (VideoView) bindings[2]);
    // initialize views
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The karaoke view, the only view this binding writes to, also has its tag cleared.
    this.karaokeView.setTag(null);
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
      // Bit 4 lies inside the 7 mask, so the next pass recomputes the visibility.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.videoViewModel == variableId) {
      setVideoViewModel((VideoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoViewModel(@Nullable VideoViewModel VideoViewModel) {
    this.mVideoViewModel = VideoViewModel;
    synchronized (this) {
      // OR keeps any bits that are already pending.
      dirtyFlags |= 2L;
    }
    // Listeners on the videoViewModel property are notified, then super.requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(BR.videoViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onModelFlowChanged((StateFlow<Boolean>) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onModelFlowChanged(StateFlow<Boolean> showKaraokeFlow, int fieldId) {
    // Only a BR._all change sets bit 1 and returns true to request a rebind; any other field id
    // returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsToUse;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for a later pass instead of being lost.
      dirtyFlagsToUse = dirtyFlags;
      dirtyFlags = 0;
    }

    int karaokeViewVisibility = 0;

    VideoViewModel videoViewModel = mVideoViewModel;
    StateFlow<Boolean> videoViewModelShowKaraoke = null;

    if ((dirtyFlagsToUse & 7L) != 0) {

      if (videoViewModel != null) {
        // read videoViewModel.getShowKaraoke()
        videoViewModelShowKaraoke = videoViewModel.getShowKaraoke();
      }
      // Moves slot 0 from any previous flow to the current one; with no model, null is passed.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, videoViewModelShowKaraoke);

      // safeUnbox turns a missing flow or a null value into false. For example, with no model set
      // the karaoke view becomes GONE.
      boolean showKaraoke = safeUnbox((videoViewModelShowKaraoke != null) ? (videoViewModelShowKaraoke.getValue()) : (null));
      if ((dirtyFlagsToUse & 7L) != 0) {
        if (showKaraoke) {
          dirtyFlagsToUse |= 16L;
        } else {
          dirtyFlagsToUse |= 8L;
        }
      }

      // the karaoke view is shown only while the flow holds true
      karaokeViewVisibility = ((showKaraoke) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlagsToUse & 7L) != 0) {
      // Visibility is written only when bit 1, 2 or 4 was set; a pass without them leaves the view
      // unchanged.
      this.karaokeView.setVisibility(karaokeViewVisibility);
    }
  }
}
