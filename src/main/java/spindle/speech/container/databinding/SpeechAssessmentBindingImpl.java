/*
 * Finds the image view, assessment view, two function buttons, dropdown button and report view
 * inside a LinearLayout-rooted view and passes them to ReportSentenceItemBinding. The binding has
 * no variables and observes no fields, so its dirty-flag cycle tracks one bit. invalidateAll sets
 * 0x1 and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * changing any view.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.container.R;

public class SpeechAssessmentBindingImpl extends ReportSentenceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 6. Slot 0 is the root LinearLayout, which gives the 7 slots
        // mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assessment_image_view, 1);
        sViewsWithIds.put(R.id.speech_assessment_view, 2);
        sViewsWithIds.put(R.id.first_function_button, 3);
        sViewsWithIds.put(R.id.second_function_button, 4);
        sViewsWithIds.put(R.id.function_dropdown_button, 5);
        sViewsWithIds.put(R.id.speech_report_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SpeechAssessmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private SpeechAssessmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: slot 2 first, then
        // slot 1, then slots 3 to 6.
        super(bindingComponent, root, 0
            , (spindle.speech.container.ui.repeat_sentence.component.SpeechAssessmentView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (spindle.speech.component.button.function.FunctionButton) bindings[3]
            , (spindle.speech.component.button.function.FunctionButton) bindings[4]
            , (spindle.speech.component.button.function.FunctionDropdownButton) bindings[5]
            , (spindle.speech.container.ui.repeat_sentence.component.SpindleSpeechReportView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then records this binding on the root view
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first, empty pass.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variable exists here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flags under the lock, since there are no bound values to apply.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
