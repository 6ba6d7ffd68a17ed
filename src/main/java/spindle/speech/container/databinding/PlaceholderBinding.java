/*
 * Typed binding entry points for the fragment_place_holder layout: each static method binds an
 * existing view or inflates the layout through ViewDataBinding and casts the result to this type.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, so that counterpart does the actual work.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.container.R;

/**
 * Binding type for the fragment_place_holder layout. It exposes no views or variables beyond the root.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
    /**
     * Subclasses supply the root view and the number of observed local fields that the base class
     * tracks.
     */
    protected PlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The view must come from the fragment_place_holder layout for the cast to hold.
     */
    public static PlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlaceholderBinding) ViewDataBinding.bind(component, view, R.layout.fragment_place_holder);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a root given, the inflated layout takes its layout parameters from it, and
        // attachToRoot decides whether the layout is also added to it.
        return (PlaceholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_place_holder, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the inflated layout is left unattached and gets no layout
        // parameters from a container.
        return (PlaceholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_place_holder, null, false,
                component);
    }
}
