/*
 * Concrete binding for the report answer item: it maps the layout's views once, then copies the
 * ReportViewModel's answer into titleText and its annotation into subtitleText whenever a rebind
 * runs. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and applies the text only when
 * one of them was set.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.container.ui.report.ReportViewModel;

public class ReportAnswerItemBindingImpl extends ReportAnswerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image view and the button are located by id, into slots 3 and 4. Slots 1 and 2,
        // the subtitle and title text, and slot 0, the root, are filled by mapBindings from the
        // views' binding tags.
        sViewsWithIds.put(spindle.speech.container.R.id.answer_image_view, 3);
        sViewsWithIds.put(spindle.speech.container.R.id.function_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; -1L sets both and every
     * other bit, so a fresh binding is pending.
     */
    private long mDirtyFlags = -1L;
    public ReportAnswerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportAnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SpindleText) bindings[2]
            , (SpindleText) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (FunctionButton) bindings[4]
            );
        // Once mapped, the binding tags on the text views and the root are no longer needed and
        // are cleared; setRootTag then attaches this binding to the root.
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported back as not handled, by returning false.
        if (spindle.speech.container.BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(spindle.speech.container.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel viewModel = mViewModel;
        java.lang.String viewModelAnswer = null;
        java.lang.String viewModelAnnotation = null;

        // Example: after setViewModel alone dirtyFlags is 0x1, and after invalidateAll it is 0x2;
        // either gives a nonzero result with the mask 0x3, so the model is read. A null model
        // leaves both strings null, which clears both text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelAnnotation = viewModel.getAnnotation();
                    viewModelAnswer = viewModel.getAnswer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelAnswer);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelAnnotation);
        }
    }
}
