/*
 * Abstract data-binding holder for a popup layout that exposes a single LottieAnimationView as
 * lottieView. All bind and inflate overloads resolve through ViewDataBinding by that layout id and
 * cast the result to this type. Overloads without a component supply DataBindingUtil's default
 * component. LottieOnlyBinding, in this package, is a concrete subclass that fills lottieView from
 * its mapped bindings.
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

/**
 * Abstract base for the laura_correct_answer_popup layout; instances come from ViewDataBinding's layout-id lookup,
 * cast to this type.
 */
public abstract class LottieAltBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * lottieView is set once here from the subclass constructor and stays final.
     */
    protected LottieAltBinding(Object bindingComponent, View root, int localFieldCount,
                               LottieAnimationView lottieAnimationView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieAnimationView;
    }

    public static LottieAltBinding bind(@NonNull View view) {
        // Uses the default component, then goes through the deprecated overload because it is the
        // one that carries the layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieAltBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must belong to the laura_correct_answer_popup layout (the mapper binds it as LottieOnlyBinding).
        return (LottieAltBinding) bind(component, view, com.jallelin.component.R.layout.laura_correct_answer_popup);
    }

    @NonNull
    public static LottieAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and attachToRoot
        // false, so the caller must add the root view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieAltBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, so attachToRoot true adds the inflated popup
        // to root during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot,
                                        @Nullable Object component) {
        // inflateInternal inflates the popup layout and returns the binding the library creates
        // for it; the cast fails if that binding is not a LottieAltBinding.
        return (LottieAltBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.laura_correct_answer_popup,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LottieAltBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        return (LottieAltBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.laura_correct_answer_popup, null,
                false, component);
    }
}
