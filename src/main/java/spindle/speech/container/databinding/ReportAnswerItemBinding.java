/*
 * Exposes the views of the activity_report_answer_item layout, which are two SpindleText views, an
 * image view and a FunctionButton. It also holds a ReportViewModel variable that the concrete
 * subclass turns into text. Static inflate overloads create the views and the binding in one step,
 * while bind wraps a root that is already inflated. The overloads without a component delegate
 * with DataBindingUtil's default component, and the cast in bind relies on the module's mapper
 * returning ReportAnswerItemBindingImpl for this layout's tag.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.container.ui.report.ReportViewModel;

public abstract class ReportAnswerItemBinding extends ViewDataBinding {

    @NonNull
    public final SpindleText titleText;

    @NonNull
    public final SpindleText subtitleText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FunctionButton speakButton;

    @Bindable
    protected ReportViewModel mViewModel;

    protected ReportAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SpindleText titleText, SpindleText subtitleText, AppCompatImageView imageView,
            FunctionButton speakButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.speakButton = speakButton;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, so the text updates
     * happen later rather than inside this call.
     */
    public abstract void setViewModel(@Nullable ReportViewModel viewModel);

    /**
     * Returns whatever was last passed to setViewModel, or null before the first call.
     */
    @Nullable
    public ReportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ReportAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root comes back detached and the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, spindle.speech.container.R.layout.activity_report_answer_item, null, false, bindingComponent);
    }

    @NonNull
    public static ReportAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, spindle.speech.container.R.layout.activity_report_answer_item, root, attachToRoot, bindingComponent);
    }

    public static ReportAnswerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportAnswerItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ReportAnswerItemBinding) ViewDataBinding.bind(bindingComponent, view, spindle.speech.container.R.layout.activity_report_answer_item);
    }
}
