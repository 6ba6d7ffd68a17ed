/*
 * Locates the views of a fragment_activity_report view whose root is a NestedScrollView wrapping a
 * LinearLayout. It passes the recycler views and dividers to SpeakResultBinding and keeps the
 * LinearLayout's visibility in step with the view model. setViewModel, also reached through
 * setVariable, stores the model and sets dirty bit 0x1; invalidateAll sets bit 0x2; both schedule
 * a rebind. executeBindings then takes and clears the flags under the lock. If bit 0x1 or 0x2 was
 * set, it hides the LinearLayout when the model reports empty answer-question results and shows it
 * otherwise.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.container.R;
import spindle.speech.container.BR;

public class SpeakResultScrollAltBindingImpl extends SpeakResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 are the id-mapped views. Slots 0 and 1, the scroll view and LinearLayout,
        // have no id entry, so mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondary_recycler_view, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.bottomDivider, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SpeakResultScrollAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private SpeakResultScrollAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes recyclerView, slot 5 topDivider, slot 2 recyclerViewSecondary and slot 4
        // bottomDivider, matching the id table above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the tags used to locate these views, then setRootTag records this binding on the
        // root so lookups from that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind.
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
            // Bit 0x2 alone is enough to force the visibility to be recomputed, because
            // executeBindings tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A value that is not a
        // SpeakResultViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((spindle.speech.container.ui.SpeakResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock means a setViewModel arriving during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults to false, so a null view model leaves the layout VISIBLE.
        boolean answerQuestionResultsEmpty = false;
        spindle.speech.container.ui.SpeakResultViewModel viewModel = this.viewModel;
        int viewModelIsAnswerQuestionResultsEmptyGoneRootLayoutVisibility = 0;

        // Mask 0x3 covers bits 0x1 (model set) and 0x2 (invalidateAll). For example, after only
        // setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isAnswerQuestionResultsEmpty()
                    answerQuestionResultsEmpty = viewModel.isAnswerQuestionResultsEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(answerQuestionResultsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isAnswerQuestionResultsEmpty() ? View.GONE : View.VISIBLE
                viewModelIsAnswerQuestionResultsEmptyGoneRootLayoutVisibility = answerQuestionResultsEmpty ? View.GONE : View.VISIBLE;
        }
        // Uses the same mask, so the view changes exactly when the value was recomputed. If
        // neither bit is set, the current visibility is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(viewModelIsAnswerQuestionResultsEmptyGoneRootLayoutVisibility);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isAnswerQuestionResultsEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.isAnswerQuestionResultsEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
    @Override
    public void setViewModel(@Nullable spindle.speech.container.ui.SpeakResultViewModel viewModel) {
        // The model is stored before bit 0x1 is set, so the rebind that sees the bit reads the new
        // model. Listeners of BR.viewModel are then notified and a rebind is scheduled.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
