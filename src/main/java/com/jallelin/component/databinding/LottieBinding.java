/*
 * Abstract data-binding holder for the lottie layout, exposing its LottieAnimationView as
 * lottieView. bind attaches to a view that is already inflated, and inflate builds a new one. Each
 * resolves through ViewDataBinding by R.layout.lottie before casting to this type.
 * LottieToolbarBinding extends it and supplies the animation view from slot 1 of its mapped
 * bindings.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * localFieldCount goes straight to ViewDataBinding; LottieToolbarBinding passes 0 because it
     * tracks nothing observable.
     */
    protected LottieBinding(Object bindingComponent, View root, int localFieldCount,
                            LottieAnimationView lottieView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
    }

    public static LottieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind picks the binding class from the layout id; a view from
        // another layout yields a different type, and this cast throws.
        return (LottieBinding) bind(component, view, com.jallelin.component.R.layout.lottie);
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        // Forwards root and attachToRoot with the default component; with attachToRoot true the
        // inflated view is added to root during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot,
                                        @Nullable Object component) {
        return (LottieBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.lottie,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        // No parent is given, so the inflated root carries no parent layout params until the
        // caller adds it somewhere.
        return (LottieBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.lottie, null,
                false, component);
    }
}
