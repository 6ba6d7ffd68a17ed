/*
 * Holds references to the views of one sentence analysis item: an assessment view with divider,
 * buttons to hear the source and one's own recording, a report area with a result bar and band,
 * and a report toggle. There are no includes, variables or observed fields. A pass only clears
 * dirtyFlags, so the item's content is set by code outside this binding through the superclass
 * fields. The public constructor maps ten slots, and the private one casts them and schedules the
 * first pass.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvalio.recording.view.SpeechAssessmentView;
import com.taldaro.orc.R;

public class SpeechAssessmentBinding2 extends NoteSentenceAnalysisItemBinding {

    // region Banding 변수.
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts speechIncludes;

    /**
     * Maps view ids to slots 2 to 9. Slots 0 and 1, the root and the content layout, are found by
     * tag.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray speechViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final FrameLayout frameRoot;

    public SpeechAssessmentBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 10 slots: 0 is the FrameLayout root, 1 the RelativeLayout content, 2 to 9 the views
        // listed by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, speechIncludes, speechViewIds));
    }

    static {
        speechIncludes = null;
        speechViewIds = new SparseIntArray();
        speechViewIds.put(R.id.speech_report, 2);
        speechViewIds.put(R.id.speech_result_bar, 3);
        speechViewIds.put(R.id.speech_assessment, 4);
        speechViewIds.put(R.id.speech_assessment_divider, 5);
        speechViewIds.put(R.id.speech_listen_original, 6);
        speechViewIds.put(R.id.speech_listen_mine, 7);
        speechViewIds.put(R.id.speech_toggle_report, 8);
        speechViewIds.put(R.id.speech_result_band, 9);
    }

    private SpeechAssessmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local field ids, so onFieldChange never handles a change.
        super(bindingComponent, view, 0
                , (SpeechAssessmentView) bindings[4]
                , (View) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (View) bindings[2]
                , (ImageView) bindings[9]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[8]
        );
        // The root and the content layout are the two views found by tag, so their tags are
        // cleared. setRootTag then links the root view to this binding.
        frameRoot = (FrameLayout) bindings[0];
        frameRoot.setTag(null);
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // region Event binding
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Accepts every id and stores nothing.
        return true;
    }
    // endregion Event binding

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one pending bit and schedules a pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // No value is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

}
