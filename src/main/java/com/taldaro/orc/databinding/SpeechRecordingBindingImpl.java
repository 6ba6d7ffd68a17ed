/*
 * Concrete binding that extends ActivitySpeechBinding and fills its view fields from one pass over
 * the inflated tree. Twenty-five views are found by id through sViewsWithIds, the speech banner in
 * slot 1 has no id entry and is found by its tag, and the root FrameLayout sits in slot 0. There
 * are no variables or observable fields, so the only shared state is mDirtyFlags, guarded by the
 * object's lock. invalidateAll sets it and requests a rebind, executeBindings clears it without
 * touching a view, and hasPendingBindings reports whether it is nonzero.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class SpeechRecordingBindingImpl extends ActivitySpeechBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // maps view ids to their index in the bindings array
    static {
        // Slots 0 and 1 are missing from this map: 0 is the root and 1 the banner, so ids run from
        // 2 to 26. Each number is the slot the constructor reads; for example, R.id.speech_close
        // is 20 and is cast to ImageButton.
        sViewsWithIds.put(R.id.speech_controller, 2);
        sViewsWithIds.put(R.id.speech_decibel, 3);
        sViewsWithIds.put(R.id.speech_secondary_decibel, 4);
        sViewsWithIds.put(R.id.speech_primary_decibel, 5);
        sViewsWithIds.put(R.id.speech_guide, 6);
        sViewsWithIds.put(R.id.speech_recording, 7);
        sViewsWithIds.put(R.id.speech_recording_action, 8);
        sViewsWithIds.put(R.id.speech_record_timer, 9);
        sViewsWithIds.put(R.id.speech_recognizing_wrapper, 10);
        sViewsWithIds.put(R.id.speech_recognizing, 11);
        sViewsWithIds.put(R.id.speech_cheerful, 12);
        sViewsWithIds.put(R.id.speech_next, 13);
        sViewsWithIds.put(R.id.speech_header, 14);
        sViewsWithIds.put(R.id.speech_header_layout, 15);
        sViewsWithIds.put(R.id.speech_steps_indicator, 16);
        sViewsWithIds.put(R.id.speech_steps_indicator_bg, 17);
        sViewsWithIds.put(R.id.speech_steps_indicator_wrapper, 18);
        sViewsWithIds.put(R.id.speech_steps_show_report, 19);
        sViewsWithIds.put(R.id.speech_close, 20);
        sViewsWithIds.put(R.id.speech_banner_title, 21);
        sViewsWithIds.put(R.id.speech_assessment, 22);
        sViewsWithIds.put(R.id.speech_assessment_divider, 23);
        sViewsWithIds.put(R.id.speech_listen_original, 24);
        sViewsWithIds.put(R.id.speech_listen_mine, 25);
        sViewsWithIds.put(R.id.speech_toggle_report, 26);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SpeechRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots: the root, the banner and the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private SpeechRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Argument order follows the ActivitySpeechBinding constructor, not slot numbers: slot 22
        // comes first and the banner's slot 1 third. Three ImageButtons, three LinearLayouts and
        // three TextViews share types, so a reordering would compile yet bind the wrong views.
        super(bindingComponent, root, 0
                , (com.fenvalio.recording.view.SpeechAssessmentView) bindings[22]
                , (com.taldaro.components.header.SpindleHeaderDivider) bindings[23]
                , (com.fenvalio.recording.view.SpeechBannerView) bindings[1]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageButton) bindings[20]
                , (com.fenvalio.recording.view.SpeechControlView) bindings[2]
                , (com.fenvalio.recording.view.animation.SpeechDecibelView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (com.taldaro.components.button.SpindleButton) bindings[13]
                , (android.view.View) bindings[5]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.fenvalio.view.ProgressWheel) bindings[9]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageButton) bindings[8]
                , (android.view.View) bindings[4]
                , (com.fenvalio.recording.view.SpeechStepsView) bindings[16]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
                , (android.widget.TextView) bindings[26]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // speechBanner came from slot 1, which has no id entry, so mapBindings located it by its
        // tag. That tag is cleared here, as the root's is.
        this.speechBanner.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1 and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, since no field here holds a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings turns false and no view
            // changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
