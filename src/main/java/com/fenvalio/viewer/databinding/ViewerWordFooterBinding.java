/*
 * Typed handle for the viewer_word_footer layout, exposing its two AppCompatButtons. bind and the
 * inflate methods all route to ViewDataBinding with the viewer_word_footer layout id. The methods
 * without a component argument use DataBindingUtil's default component. Which concrete subclass
 * comes back depends on the layout variant that was inflated.
 */
package com.fenvalio.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewerWordFooterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    /**
     * Subclasses pass in buttons already cast from their binding slots. Both fields are final and
     * non-null once the binding is built.
     */
    protected ViewerWordFooterBinding(Object component, View root, int localFieldCount,
                                      AppCompatButton firstButton, AppCompatButton secondButton) {
        super(component, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Works on a view that is already inflated. The view's tag decides whether the default or the
     * large-screen footer binding is created.
     */
    public static ViewerWordFooterBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewerWordFooterBinding bindWithComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        return (ViewerWordFooterBinding)ViewDataBinding.bind(bindingComponent, view, com.taldaro.viewer.R.layout.viewer_word_footer);
    }

    @NonNull
    public static ViewerWordFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot unchanged; only the component is defaulted.
     */
    @NonNull
    public static ViewerWordFooterBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewerWordFooterBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewerWordFooterBinding)ViewDataBinding. inflateInternal(inflater, com.taldaro.viewer.R.layout.viewer_word_footer,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false, so the returned root is detached and has no parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static ViewerWordFooterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        return (ViewerWordFooterBinding)ViewDataBinding. inflateInternal(inflater, com.taldaro.viewer.R.layout.viewer_word_footer,
                null, false, bindingComponent);
    }
}
