/*
 * Holds the two recycler views and two divider views of the fragment_activity_report layout, plus
 * a bindable SpeakResultViewModel. All bind and inflate factories resolve that layout id through
 * ViewDataBinding and cast the result to this type. Subclasses such as
 * SpeakResultScrollBindingImpl and SpeakResultScrollAltBindingImpl locate the views and apply the
 * view model to them. The model is written only through the abstract setViewModel and read back
 * unchanged by getViewModel.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.container.R;
import spindle.speech.container.ui.SpeakResultViewModel;

public abstract class SpeakResultBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final RecyclerView recyclerViewSecondary;

    @NonNull
    public final View bottomDivider;

    @androidx.databinding.Bindable
    protected SpeakResultViewModel viewModel;

    /**
     * Views arrive in the order recyclerView, topDivider, recyclerViewSecondary, bottomDivider.
     * The subclasses take them from slots 3, 5, 2 and 4, so this order must stay in step with
     * their casts.
     */
    protected SpeakResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , View topDivider
        , RecyclerView recyclerViewSecondary
        , View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.recyclerViewSecondary = recyclerViewSecondary;
        this.bottomDivider = bottomDivider;
    }

    public static SpeakResultBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpeakResultBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Ties binding to fragment_activity_report, the same id the inflate paths use.
        return (SpeakResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_activity_report);
    }
    @NonNull
    public static SpeakResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpeakResultBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SpeakResultBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (SpeakResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_report, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SpeakResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with false leaves the root unattached and without container layout params.
        return (SpeakResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_report, null, false, bindingComponent);
    }
    @Nullable
    public SpeakResultViewModel getViewModel() {
        // Returns null if setViewModel has not been called or was given null.
        return viewModel;
    }
    public abstract void setViewModel(@Nullable spindle.speech.container.ui.SpeakResultViewModel viewModel);
}
