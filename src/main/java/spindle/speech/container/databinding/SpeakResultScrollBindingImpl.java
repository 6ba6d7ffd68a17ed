/*
 * Finds the views of a fragment_activity_report view rooted in a NestedScrollView that wraps a
 * LinearLayout, and hands the recycler views and dividers to SpeakResultBinding. The only value it
 * binds is the LinearLayout's visibility, derived from the view model's
 * isAnswerQuestionResultsEmpty. Storing a model sets dirty bit 0x1 and invalidateAll sets 0x2,
 * each followed by requestRebind. executeBindings snapshots and clears the flags under the lock,
 * then recomputes and applies the visibility when either bit is present.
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

public class SpeakResultScrollBindingImpl extends SpeakResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 5. The root scroll view (slot 0) and LinearLayout (slot 1) are
        // located without an id entry, so 6 slots are requested.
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

    public SpeakResultScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private SpeakResultScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes recyclerView, topDivider, recyclerViewSecondary and bottomDivider,
        // which here come from slots 3, 5, 2 and 4.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // After the located views' tags are cleared, setRootTag stores this binding on the root
        // view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first rebind, so the visibility is applied even if no
        // model is ever set.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled and other ids return false. A value of another type throws
        // ClassCastException at the cast.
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
        // The local field count is 0, so no field observer exists to call this, and it never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together under the lock, so bits set concurrently by
        // setViewModel are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // False is used when the model is null. For example, a null model gives false and then
        // View.VISIBLE.
        boolean answerQuestionResultsEmpty = false;
        spindle.speech.container.ui.SpeakResultViewModel viewModel = this.viewModel;
        int viewModelIsAnswerQuestionResultsEmptyGoneRootLayoutVisibility = 0;

        // Either bit 0x1 (new model) or 0x2 (invalidateAll) triggers a recompute. With flags 0x2
        // and a model reporting true, the result is View.GONE.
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
        // The view is written only under the same condition as the recompute. Otherwise its
        // visibility keeps whatever value was last set.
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
        // The new model is assigned before the dirty bit so the scheduled pass reads it.
        // notifyPropertyChanged then informs BR.viewModel listeners and requestRebind queues
        // executeBindings.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
