/*
 * Declares a binding for the coursebook_quiz_popup layout that exposes three image buttons as
 * final fields. The inflate overloads go through ViewDataBinding.inflateInternal with that layout
 * id. The bind overloads attach to an existing view through ViewDataBinding.bind. Overloads that
 * take no component fill one in from DataBindingUtil.getDefaultComponent(). The class is abstract
 * and holds no variables, so subclasses supply the three buttons through the protected constructor
 * and decide how a rebind behaves.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;

public abstract class ToolbarControlsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton firstButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton secondButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton thirdButton;
    /**
     * The buttons arrive in a fixed order: first, second, third. A subclass must pass its array
     * slots in that order, or the fields point at the wrong views.
     */
    protected ToolbarControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton firstButton
        , androidx.appcompat.widget.AppCompatImageButton secondButton
        , androidx.appcompat.widget.AppCompatImageButton thirdButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
    @NonNull
    public static ToolbarControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating into root with attachToRoot true adds the popup's views to that parent. With
        // false, root is only consulted and the views are not added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_quiz_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned views are detached until the caller adds them.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_quiz_popup, null, false, component);
    }
    public static ToolbarControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from coursebook_quiz_popup, because the binding class is
        // chosen by that layout id.
        return (ToolbarControlsBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_quiz_popup);
    }
}
