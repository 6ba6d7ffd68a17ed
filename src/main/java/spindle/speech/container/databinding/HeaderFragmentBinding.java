/*
 * Exposes the header and fragment container of the activity_spindle_speech layout as final fields,
 * with bind and inflate factories that all resolve that one layout through ViewDataBinding. The
 * non-deprecated factories pass DataBindingUtil.getDefaultComponent() to their component-taking
 * counterparts. With no bindable variable, the binding serves only as a holder of view references.
 * HeaderFragmentBindingImpl supplies the concrete view lookup.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.header.SpeechHeader;
import spindle.speech.container.R;

public abstract class HeaderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SpeechHeader header;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Receives the header and container already cast by the subclass. Neither field is reassigned
     * afterward.
     */
    protected HeaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpeechHeader header
        , FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.fragmentContainer = fragmentContainer;
    }

    public static HeaderFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderFragmentBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Each bind and inflate path uses activity_spindle_speech so the cast matches the binding
        // created for that layout.
        return (HeaderFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_spindle_speech);
    }
    @NonNull
    public static HeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderFragmentBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (HeaderFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_spindle_speech, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HeaderFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with false skips attachment, so the root carries no container layout
        // params.
        return (HeaderFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_spindle_speech, null, false, bindingComponent);
    }
}
