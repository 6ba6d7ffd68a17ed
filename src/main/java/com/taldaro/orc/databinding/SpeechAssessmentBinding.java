/*
 * Maps the speech assessment layout's views into the fields of SpeechResultRowBinding and keeps
 * its FrameLayout root for itself. mapBindings fills a nine-slot array, and the private
 * constructor hands slots 1 to 8 to the superclass and keeps slot 0. After construction the only
 * state is a single dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

/**
 * Binds no variables and observes nothing. The constructor clears the tags on the root and badge,
 * and executeBindings only resets the dirty flags.
 */
public class SpeechAssessmentBinding extends SpeechResultRowBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 of the bindings array, the root FrameLayout, which is kept only in this class.
   */
  @androidx.annotation.NonNull
  private final FrameLayout speechRoot;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Seven views are located by resource id into slots 2 to 8. Slots 0 and 1 are not in this
    // table.
    sViewsWithIds.put(R.id.speech_result_bar, 2);
    sViewsWithIds.put(R.id.speech_assessment, 3);
    sViewsWithIds.put(R.id.speech_assessment_divider, 4);
    sViewsWithIds.put(R.id.speech_listen_original, 5);
    sViewsWithIds.put(R.id.speech_listen_mine, 6);
    sViewsWithIds.put(R.id.speech_toggle_report, 7);
    sViewsWithIds.put(R.id.speech_result_band, 8);
  }

  public SpeechAssessmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 9 is the size of the bindings array, covering slots 0 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SpeechAssessmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so there is never a field change to report, and onFieldChange returns false.
    super(bindingComponent, root, 0
        , (com.fenvalio.recording.view.SpeechAssessmentView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    this.speechRoot = (android.widget.FrameLayout) bindings[0];
    this.speechRoot.setTag(null);
    this.badge.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, whose pass only clears that bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses. It exists so that hasPendingBindings reports true
        // until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until executeBindings has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock that invalidateAll uses makes hasPendingBindings report false
    // afterward.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
