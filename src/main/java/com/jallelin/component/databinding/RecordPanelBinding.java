/*
 * Gives typed access to the nine views of the laura_record_button layout: left and right frames,
 * left and right image buttons, left and right Lottie animation views, a DecibelView, a center
 * button and a stop button. The static inflate and bind factories fill in DataBindingUtil's
 * default component when none is given and pass the laura_record_button id to ViewDataBinding. The
 * concrete subclass finds the views and passes them to the protected constructor in the order its
 * parameters are listed.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecordPanelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton leftButton;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView leftAnimation;
    @NonNull
    public final com.jallelin.component.record.DecibelView decibelView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton centerButton;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView rightAnimation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton rightButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton stopButton;

    /**
     * Each parameter goes into the matching public final field. Subclasses must follow this order
     * from leftFrame through stopButton, because several arguments share a type and a swapped pair
     * would still compile.
     */
    protected RecordPanelBinding(Object object, View root, int localFieldCount, android.widget.FrameLayout leftFrame, androidx.appcompat.widget.AppCompatImageButton leftButton, com.airbnb.lottie.LottieAnimationView leftAnimation, com.jallelin.component.record.DecibelView decibelView, androidx.appcompat.widget.AppCompatButton centerButton, android.widget.FrameLayout rightFrame, com.airbnb.lottie.LottieAnimationView rightAnimation, androidx.appcompat.widget.AppCompatImageButton rightButton, androidx.appcompat.widget.AppCompatButton stopButton) {
        super(object, root, localFieldCount);
        this.leftFrame = leftFrame;
        this.leftButton = leftButton;
        this.leftAnimation = leftAnimation;
        this.decibelView = decibelView;
        this.centerButton = centerButton;
        this.rightFrame = rightFrame;
        this.rightAnimation = rightAnimation;
        this.rightButton = rightButton;
        this.stopButton = stopButton;
    }

    @NonNull
    public static RecordPanelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates unattached and with no parent, through the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent, @Nullable Object component) {
        // The parent and attach flag go straight to inflation; with attachToParent true, the
        // inflated views are added to group.
        return ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.laura_record_button, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RecordPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.laura_record_button, null, false, component);
    }

    public static RecordPanelBinding bind(@NonNull android.view.View view) {
        // Looks up the default component before delegating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordPanelBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects view to be the root of a laura_record_button layout for the cast to hold.
        return (RecordPanelBinding) ViewDataBinding.bind(component, view, com.jallelin.component.R.layout.laura_record_button);
    }

}
