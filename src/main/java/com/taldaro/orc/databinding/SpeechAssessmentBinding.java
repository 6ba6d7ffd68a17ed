package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

/**
 * Binds no variables and observes nothing. The constructor clears the tags on the root and badge,
 * and v only resets the dirty flags.
 */
public class SpeechAssessmentBinding extends SpeechResultRowBinding {
  @c.o0_2
  private static final ViewDataBinding.i_2 sIncludes;

  @c.o0_2
  private static final SparseIntArray sViewsWithIds;

  @c.m0_2
  private final FrameLayout speechRoot;

  private long mDirtyFlags = -1L;

  static {
    // No layouts are included; every id-bearing view comes from sViewsWithIds.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.speech_result_bar, 2);
    sViewsWithIds.put(R.id.speech_assessment, 3);
    sViewsWithIds.put(R.id.speech_assessment_divider, 4);
    sViewsWithIds.put(R.id.speech_listen_original, 5);
    sViewsWithIds.put(R.id.speech_listen_mine, 6);
    sViewsWithIds.put(R.id.speech_toggle_report, 7);
    sViewsWithIds.put(R.id.speech_result_band, 8);
  }

  public SpeechAssessmentBinding(@c.o0_2 androidx.databinding.l_2 bindingComponent, @c.m0_2 View root) {
    // The 9 slots are index 0 for the root, index 1, and indices 2 to 8 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SpeechAssessmentBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so there is never a field change to report, and i0 returns false.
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
    K0(root);
    d0();
  }

  @Override
  public void d0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    y0();
  }

  @Override
  public boolean b0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean h1(int variableId, @c.o0_2 Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean i0(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void v() {
    // Nothing in this layout depends on bound data, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
