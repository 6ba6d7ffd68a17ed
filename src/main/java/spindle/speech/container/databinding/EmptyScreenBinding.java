/*
 * Binding for the empty_screen layout, which exposes no views and no variables; every overload
 * resolves to ViewDataBinding.bind or inflateInternal with R.layout.empty_screen and casts the
 * result.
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

public abstract class EmptyScreenBinding extends ViewDataBinding {
    /**
     * Adds no fields of its own; localFieldCount comes from the implementing subclass.
     */
    protected EmptyScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default binding component; the view must come from empty_screen for the cast to
     * hold.
     */
    public static EmptyScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyScreenBinding) ViewDataBinding.bind(component, view, R.layout.empty_screen);
    }

    @NonNull
    public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (EmptyScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_screen, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the returned view carries no parent layout params.
        return (EmptyScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_screen, null, false,
                component);
    }
}
