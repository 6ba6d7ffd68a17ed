/*
 * Keeps the audio player's buttons and its karaoke view in step with two Boolean StateFlows from
 * AudioViewModel. setAudioViewModel, flow emissions and invalidateAll each set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, re-registers the flows
 * as observed fields 0 and 1, reads their current values and sets view visibilities. The karaoke
 * flow drives only karaokeView, while the playing flow switches between two sets of controls.
 * Reads and writes of mDirtyFlags after construction happen under the instance lock.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleSlider;
import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.audio.AudioViewModel;
import com.taldaro.view.FlowLayout;
import com.taldaro.viewer.view.karaoke.KaraokeView;

public class AudioPlayerPanelBinding extends AudioPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the R.id values of views that carry no binding tags to their slots in the bindings array;
   * the static block fills it.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Bit 0: karaoke flow, bit 1: playing flow, bit 2: view model, bit 3: invalidate all
  private long mDirtyFlags = -1L;

  /**
   * Builds a 22-slot bindings array from the root views. Slots 0 to 19 hold views located by
   * binding tags; slots 20 and 21 hold the scroll view and the word flow layout, found through
   * sViewsWithIds.
   */
  public AudioPlayerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
  }

  private AudioPlayerPanelBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot order does not follow field order: for example, slot 0 is karaokeView and slot 10 is
    // rewindButton, so a change to the layout's tags must be matched here. The local field count
    // of 2 reserves ids 0 and 1 for the karaoke and playing flows.
    super(bindingComponent, roots[0], 2, (AppCompatImageButton)bindings[10], (SpindleText)bindings[13], (SpindleText)bindings[15], (View)bindings[11], (AppCompatImageButton)bindings[2], (AppCompatImageView)bindings[17], (AppCompatImageView)bindings[16], (AppCompatImageButton)bindings[18], (SpindleSlider)bindings[14], (AppCompatImageButton)bindings[9], (AppCompatImageButton)bindings[19], (AppCompatImageButton)bindings[12], (AppCompatImageButton)bindings[1], (FlowLayout)bindings[21], (ScrollView)bindings[20], (View)bindings[3], (AppCompatImageButton)bindings[6], (AppCompatImageButton)bindings[5], (AppCompatImageButton)bindings[4], (AppCompatImageButton)bindings[8], (View)bindings[7], (KaraokeView)bindings[0]);
    // Removes the binding tags that mapBindings used to find each view. scrollView and
    // wordFlowLayout are not cleared here because they were found by id.
    this.rewindButton.setTag(null);
    this.currentTimeText.setTag(null);
    this.totalTimeText.setTag(null);
    this.divider.setTag(null);
    this.speedButton.setTag(null);
    this.thumbnailImage.setTag(null);
    this.iconImage.setTag(null);
    this.repeatButton.setTag(null);
    this.seekSlider.setTag(null);
    this.nextButton.setTag(null);
    this.previousButton.setTag(null);
    this.moreButton.setTag(null);
    this.closeButton.setTag(null);
    this.bottomDividerTop.setTag(null);
    this.shareButton.setTag(null);
    this.settingsButton.setTag(null);
    this.listButton.setTag(null);
    this.pinButton.setTag(null);
    this.bottomDivider.setTag(null);
    this.karaokeView.setTag(null);
    // Tags the roots with this binding so that bind can find it later.
    setRootTag(roots);
    // Sets bit 3, so the first executeBindings applies every visibility.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until a pass clears the flags, and true again once any change sets
      // a bit.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing: bit 3 alone selects every branch, since it falls in both the 0xD
      // and 0xE masks.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the audioViewModel variable is known. Other ids return false, which tells the caller
    // the variable does not belong to this layout.
    if (BR.audioViewModel == variableId) {
      setAudioViewModel((AudioViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the registrations in executeBindings: 0 is the karaoke flow and 1 is the
    // playing flow. Unknown ids report no change.
    switch (localFieldId) {
      case 0:
        return onChangeKaraokeFlow((kotlinx.coroutines.flow.StateFlow<Boolean>)object, fieldId);
      case 1:
        return onChangePlayingFlow((kotlinx.coroutines.flow.StateFlow<Boolean>)object, fieldId);
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Takes the flags and clears them under the lock, so a flow emission during this pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    AudioViewModel audioViewModel = this.mAudioViewModel;
    int playingVisibility = 0;
    int notPlayingVisibility;
    int karaokeVisibilityInt;
    // 0xF covers all four dirty bits. When none is set, both visibility values default to 0, which
    // is View.VISIBLE, but each is applied only under its own mask.
    if ((dirtyFlags & 0xFL) != 0L) {
      // 0xD means the karaoke flow, the view model or invalidate-all (bits 0, 2 and 3). The flow
      // is looked up again because a new view model may expose a different flow.
      if ((dirtyFlags & 0xDL) != 0L) {
        kotlinx.coroutines.flow.StateFlow<Boolean> karaokeVisibilityFlow = null;
        if (audioViewModel != null)
          karaokeVisibilityFlow = audioViewModel.getKaraokeVisible(); 
        // Moves the observation in slot 0 to this flow, or drops it when the flow is null, so
        // emissions from a previous model's flow no longer reach this binding.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, karaokeVisibilityFlow);
        Boolean karaokeVisibilityValue = null;
        if (karaokeVisibilityFlow != null)
          karaokeVisibilityValue = karaokeVisibilityFlow.getValue(); 
        // A null model, a null flow and a null value all unbox to false, which gives View.GONE.
        boolean karaokeVisibility = ViewDataBinding.safeUnbox(karaokeVisibilityValue);
        if ((dirtyFlags & 0xDL) != 0L)
          if (karaokeVisibility) {
            dirtyFlags |= 128L;
          } else {
            dirtyFlags |= 64L;
          }  
        if (karaokeVisibility) {
          karaokeVisibilityInt = View.VISIBLE;
        } else {
          karaokeVisibilityInt = View.GONE;
        } 
      } else {
        karaokeVisibilityInt = 0;
      } 
      // 0xE means the playing flow, the view model or invalidate-all (bits 1, 2 and 3). Example:
      // an emission from the playing flow sets 0x2, which passes 0xE but not 0xD, so only the
      // playing controls are refreshed.
      if ((dirtyFlags & 0xEL) != 0L) {
        kotlinx.coroutines.flow.StateFlow<Boolean> playingFlow = null;
        Boolean playingValue = null;
        if (audioViewModel != null)
          playingFlow = audioViewModel.getPlaying(); 
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, playingFlow);
        if (playingFlow != null)
          playingValue = playingFlow.getValue(); 
        boolean playing = ViewDataBinding.safeUnbox(playingValue);
        if ((dirtyFlags & 0xEL) != 0L)
          if (playing) {
            dirtyFlags |= 512L;
          } else {
            dirtyFlags |= 256L;
          }  
        boolean notPlaying = !playing;
        if ((dirtyFlags & 0xEL) != 0L)
          if (notPlaying) {
            dirtyFlags |= 32L;
          } else {
            dirtyFlags |= 16L;
          }  
        // When playing is true, the playing set becomes VISIBLE and repeatButton and
        // previousButton become GONE; when it is false, both are reversed. A null model counts as
        // false.
        notPlayingVisibility = notPlaying ? View.VISIBLE : View.GONE;
        playingVisibility = playing ? View.VISIBLE : View.GONE;
      } else {
        notPlayingVisibility = 0;
      } 
    } else {
      notPlayingVisibility = 0;
      karaokeVisibilityInt = 0;
    } 
    // Uses the same mask as the computation above, so the values written here are always ones
    // computed in this pass.
    if ((0xEL & dirtyFlags) != 0L) {
      this.rewindButton.setVisibility(playingVisibility);
      this.divider.setVisibility(playingVisibility);
      this.speedButton.setVisibility(playingVisibility);
      this.repeatButton.setVisibility(notPlayingVisibility);
      this.nextButton.setVisibility(playingVisibility);
      this.previousButton.setVisibility(notPlayingVisibility);
      this.closeButton.setVisibility(playingVisibility);
      this.bottomDividerTop.setVisibility(playingVisibility);
      this.shareButton.setVisibility(playingVisibility);
      this.settingsButton.setVisibility(playingVisibility);
      this.listButton.setVisibility(playingVisibility);
      this.pinButton.setVisibility(playingVisibility);
      this.bottomDivider.setVisibility(playingVisibility);
    } 
    if ((dirtyFlags & 0xDL) != 0L) {
      // Runs only for bits 0, 2 or 3; a change to the playing flow alone leaves karaokeView
      // untouched.
      this.karaokeView.setVisibility(karaokeVisibilityInt);
    }
  }

  static {
    sIncludes = null;
    // Slots 20 and 21 follow the 20 tagged views. These two views are found by id because they
    // carry no binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 20);
    sViewsWithIds.put(R.id.word_flow_layout, 21);
  }

  private boolean onChangeKaraokeFlow(kotlinx.coroutines.flow.StateFlow<Boolean> KaraokeFlow, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0. Returning true makes the base class
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangePlayingFlow(kotlinx.coroutines.flow.StateFlow<Boolean> PlayingFlow, int fieldId) {
    // Same pattern as the karaoke flow, but it marks bit 1.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setAudioViewModel(@Nullable AudioViewModel AudioViewModel) {
    // The field is written before the bit is set and the rebind is requested, so the next
    // executeBindings reads the new model. notifyPropertyChanged lets observers of
    // BR.audioViewModel see the swap.
    this.mAudioViewModel = AudioViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BR.audioViewModel);
    super.requestRebind();
  }
}
