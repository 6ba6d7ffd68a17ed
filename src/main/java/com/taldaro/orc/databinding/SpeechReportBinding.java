/*
 * Binds a speech-report layout whose views need no data. It maps twelve views into slots, hands
 * eleven of them to the parent SpeechResultBinding and keeps the root LinearLayout itself. There
 * are no variables and no observed fields, so setVariable, onFieldChange and executeBindings do no
 * data work. The dirty flag only records whether a pass is still owed.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.taldaro.orc.R;

public class SpeechReportBinding extends SpeechResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 come from this table; slot 0, the root, is filled from its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.speech_header_wrapper, 1);
        sViewsWithIds.put(R.id.speech_header, 2);
        sViewsWithIds.put(R.id.speech_steps_indicator, 3);
        sViewsWithIds.put(R.id.speech_steps_indicator_bg, 4);
        sViewsWithIds.put(R.id.speech_steps_indicator_wrapper, 5);
        sViewsWithIds.put(R.id.speech_steps_show_report, 6);
        sViewsWithIds.put(R.id.speech_close, 7);
        sViewsWithIds.put(R.id.speech_footer, 8);
        sViewsWithIds.put(R.id.speech_action_retry, 9);
        sViewsWithIds.put(R.id.speech_action_exit, 10);
        sViewsWithIds.put(R.id.speech_results, 11);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Stays -1 until the first executeBindings; invalidateAll sets it to 1, and each pass resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public SpeechReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SpeechReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the casts follow the parent constructor's order, not slot order,
        // so slot 10 (speech_action_exit) comes first and slot 9 (speech_action_retry) second.
        super(bindingComponent, root, 0
                , (com.taldaro.components.button.SpindleButton) bindings[10]
                , (com.taldaro.components.button.SpindleButton) bindings[9]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.fenvalio.recording.view.SpeechStepsView) bindings[3]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag to null after mapping; setRootTag then marks the root with this
        // binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing, and executeBindings reads no variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
