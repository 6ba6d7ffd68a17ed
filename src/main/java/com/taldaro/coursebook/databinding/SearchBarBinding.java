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

/**
 * Base binding for R.layout.search_bar. Each view is a final field set once in the constructor.
 * The subclass supplies the views from its mapped array.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    @c.m0_2
    public final AppCompatImageButton backButton;
    
    @c.m0_2
    public final AppCompatEditText searchEditText;
    @c.m0_2
    public final AppCompatImageView searchIcon;
    @c.m0_2
    public final AppCompatImageButton clearButton;
    @c.m0_2
    public final ConstraintLayout rootLayout;
    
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
        // localFieldCount passes through unchanged; the subclass passes 0.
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

    /**
     * The view must be the root of an inflated search_bar layout, because the layout id is passed
     * along with it. The component may be null.
     */
    @Deprecated
    public static SearchBarBinding bind(
        @c.m0_2
        View view,
        @c.o0_2
        Object component
    ) {
        return ViewDataBinding.<SearchBarBinding>bind(
            component,
            view,
            R.layout.search_bar
        );
    }

    /**
     * Non-deprecated entry point. It still goes through the deprecated overload with
     * DataBindingUtil.i() as the component.
     */
    public static SearchBarBinding bind(
        @c.m0_2
        View view
    ) {
        return bind(view, androidx.databinding.DataBindingUtil.i());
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
    @c.m0_2
    public static SearchBarBinding inflate(
        @c.m0_2
        LayoutInflater inflater,
        @c.o0_2
        ViewGroup root,
        boolean attachToRoot,
        @c.o0_2
        Object component
    ) {
        // root supplies the layout parameters. When attachToRoot is true, the inflated tree is
        // also added to root.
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
    @c.m0_2
    public static SearchBarBinding inflate(
        @c.m0_2
        LayoutInflater inflater,
        @c.o0_2
        Object component
    ) {
        // With a null parent and attachToRoot false, the result is detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<SearchBarBinding>inflateInternal(
            inflater,
            R.layout.search_bar,
            null,
            false,
            component
        );
    }

    @c.m0_2
    public static SearchBarBinding inflate(
        @c.m0_2
        LayoutInflater inflater,
        @c.o0_2
        ViewGroup root,
        boolean attachToRoot
    ) {
        // Routes through the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.i());
    }

    /**
     * Inflates and binds the layout.
     */
    @c.m0_2
    public static SearchBarBinding inflate(
        @c.m0_2
        LayoutInflater inflater
    ) {
        // Routes through the deprecated two-argument overload, so the result is not attached to
        // any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.i());
    }

}
