/*
 * Concrete binding for the report sentence item: it finds the six child views once through
 * mapBindings and hands them to the parent's fields. It tracks only a single dirty bit, because
 * the layout has no variables to push into views. A rebind therefore just clears mDirtyFlags, and
 * hasPendingBindings reports true only until that happens.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.button.function.FunctionDropdownButton;
import spindle.speech.container.ui.repeat_sentence.component.SpeechAssessmentView;
import spindle.speech.container.ui.repeat_sentence.component.SpindleSpeechReportView;

public class ReportSentenceItemBindingImpl extends ReportSentenceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id goes to a fixed slot of the seven-slot array, and the private constructor reads
        // the same slots. Slot 3 becomes firstButton, and slot 4, the view with id
        // function_button, becomes secondButton. Slot 0 is the root.
        sViewsWithIds.put(spindle.speech.container.R.id.sentence_image_view, 1);
        sViewsWithIds.put(spindle.speech.container.R.id.assessment_view, 2);
        sViewsWithIds.put(spindle.speech.container.R.id.first_button, 3);
        sViewsWithIds.put(spindle.speech.container.R.id.function_button, 4);
        sViewsWithIds.put(spindle.speech.container.R.id.dropdown_button, 5);
        sViewsWithIds.put(spindle.speech.container.R.id.report_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1L so a new binding is pending, and invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;
    public ReportSentenceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportSentenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SpeechAssessmentView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (FunctionButton) bindings[3]
            , (FunctionButton) bindings[4]
            , (FunctionDropdownButton) bindings[5]
            , (SpindleSpeechReportView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the layout tag with a link
        // to this binding.
        this.mboundView0.setTag(null);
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to store, so the id and the value go unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
