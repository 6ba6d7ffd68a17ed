/*
 * Declares the view fields of the search bar layout and the static ways to obtain a binding for
 * it. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.search_bar. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass finds the views and
 * passes them through the protected constructor, which only stores them.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;

public abstract class SearchBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppCompatImageButton backButton;
    
    @androidx.annotation.NonNull
    public final AppCompatEditText searchEditText;
    @androidx.annotation.NonNull
    public final AppCompatImageView searchIcon;
    @androidx.annotation.NonNull
    public final AppCompatImageButton clearButton;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Views arrive already found and cast by the subclass. They are stored as given in the public
     * final fields, and the local field count goes to ViewDataBinding.
     */
    protected SearchBarBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageButton backButton,
        AppCompatEditText searchEditText,
        AppCompatImageView searchIcon,
        AppCompatImageButton clearButton,
        ConstraintLayout rootLayout
    ) {
        super(
            bindingComponent,
            root,
            localFieldCount
        );
        this.backButton = backButton;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static SearchBarBinding bind(
        @androidx.annotation.NonNull
        View view,
        @androidx.annotation.Nullable
        Object component
    ) {
        // The cast to SearchBarBinding throws ClassCastException if the binding returned for this
        // view is of another type.
        return (SearchBarBinding) ViewDataBinding.bind(
            component,
            view,
            R.layout.search_bar
        );
    }

    /**
     * Non-deprecated entry point. It still goes through the deprecated overload with
     * DataBindingUtil.getDefaultComponent() as the component.
     */
    public static SearchBarBinding bind(
        @androidx.annotation.NonNull
        View view
    ) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout.
     *
     * @deprecated use {@link #inflate(
     *     android.view.LayoutInflater,
     *     android.view.ViewGroup,
     *     boolean
     * )}.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(
        @androidx.annotation.NonNull
        LayoutInflater inflater,
        @androidx.annotation.Nullable
        ViewGroup root,
        boolean attachToRoot,
        @androidx.annotation.Nullable
        Object component
    ) {
        // When root is given, the inflater takes layout params from it, and with attachToRoot true
        // the new view is also added to it.
        return ViewDataBinding.<SearchBarBinding>inflateInternal(
            inflater,
            R.layout.search_bar,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * Inflates and binds the layout.
     *
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(
        @androidx.annotation.NonNull
        LayoutInflater inflater,
        @androidx.annotation.Nullable
        Object component
    ) {
        // Passes a null root and false attach, so the view is inflated detached, with no layout
        // params from a parent.
        return ViewDataBinding.<SearchBarBinding>inflateInternal(
            inflater,
            R.layout.search_bar,
            null,
            false,
            component
        );
    }

    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(
        @androidx.annotation.NonNull
        LayoutInflater inflater,
        @androidx.annotation.Nullable
        ViewGroup root,
        boolean attachToRoot
    ) {
        // Same as the deprecated four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout.
     */
    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(
        @androidx.annotation.NonNull
        LayoutInflater inflater
    ) {
        // Goes through the deprecated two-argument overload, so the result is a detached view
        // bound with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
