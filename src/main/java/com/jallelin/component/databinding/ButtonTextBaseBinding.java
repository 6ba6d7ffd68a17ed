/*
 * Abstract data-binding holder for the button_text layout, exposing its image button and
 * SpindleText as public final fields. Every static bind and inflate overload ends in
 * ViewDataBinding's layout-id based bind or inflateInternal with R.layout.button_text, then casts
 * the result to this type. Overloads without a component argument fill in DataBindingUtil's
 * default component. ButtonTextBinding, in this package, is the concrete subclass that supplies
 * the two views through the protected constructor.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final SpindleText text;

    /**
     * Both fields are assigned once here and are final afterwards; subclasses pass the views they
     * read from their mapped bindings array.
     */
    protected ButtonTextBaseBinding(Object bindingComponent, View root, int
            localFieldCount, AppCompatImageButton appCompatImageButton, SpindleText spindleText) {
        super(bindingComponent, root, localFieldCount);
        this.button = appCompatImageButton;
        this.text = spindleText;
    }

    public static ButtonTextBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonTextBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library builds, so this cast fails for a
        // view that was not inflated from button_text.
        return (ButtonTextBaseBinding) bind(component, view, com.jallelin.component.R.layout.button_text);
    }

    @NonNull
    public static ButtonTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonTextBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {
        // This overload forwards root and attachToRoot, so the inflated views can take layout
        // params from root and, when attachToRoot is true, be added to it.
        return (ButtonTextBaseBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.button_text,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ButtonTextBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // container itself.
        return (ButtonTextBaseBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.button_text, null,
                false, component);
    }
}
