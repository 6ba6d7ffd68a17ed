/*
 * Declares the abstract binding type for the option_prompt layout: two SpindleText views, an
 * option container and a start button, reachable through final public fields. The three-argument
 * inflate and the one-argument bind fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which pass R.layout.option_prompt to ViewDataBinding. Subclasses such
 * as OptionCardBinding supply the views through the protected constructor.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.taldaro.components.SpindleText;

public abstract class OptionPromptBinding
    extends ViewDataBinding {

    @NonNull
    public final SpindleText message;

    @NonNull
    public final LinearLayoutCompat optionContainer;

    @NonNull
    public final AppCompatButton startButton;

    @NonNull
    public final SpindleText title;

    @NonNull
    public static OptionPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component, which ends in an
        // inflate with a null root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptionPromptBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.option_prompt,
            null,
            false,
            component
        );
    }

    /**
     * Passing a root lets the inflater use it for layout params; with attachToRoot true the new
     * tree is also added to it.
     */
    @NonNull
    public static OptionPromptBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionPromptBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.option_prompt, root, attachToRoot,
                component);
    }

    /**
     * Binds to a view tree already inflated from option_prompt instead of inflating one.
     */
    public static OptionPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionPromptBinding bind(
        @NonNull View view,
        @Nullable Object component
    ) {
        return (OptionPromptBinding) ViewDataBinding.bind(component, view,
                R.layout.option_prompt);
    }

    /**
     * Stores the views in the order message, optionContainer, startButton, title; callers must
     * keep this order, since message and title share the SpindleText type and a swap would still
     * compile.
     */
    protected OptionPromptBinding(
        Object component,
        View view,
        int localFieldCount,
        SpindleText message,
        LinearLayoutCompat optionContainer,
        AppCompatButton startButton,
        SpindleText title
    ) {
        super(component, view, localFieldCount);
        this.message = message;
        this.optionContainer = optionContainer;
        this.startButton = startButton;
        this.title = title;
    }
}
