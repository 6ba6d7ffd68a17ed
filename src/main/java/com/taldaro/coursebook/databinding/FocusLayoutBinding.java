/*
 * Declares typed view handles and a bindable FocusViewModel slot for R.layout.activity_focus_mode,
 * and leaves setFocusViewModel for a subclass to implement. The static inflateLayout and
 * bindLayout overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. They fill in DataBindingUtil's default component when the caller gives none. The
 * constructor only stores the views it is handed, so the subclass that calls it decides which view
 * lands in which field.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.R;
import com.taldaro.coursebook.audio.AudioView;
import com.taldaro.viewer.focus.CropSlider;
import com.taldaro.coursebook.focus.FocusViewModel;
import com.taldaro.coursebook.pentool.PentoolView;
import com.taldaro.coursebook.video.VideoView;

public abstract class FocusLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AudioView audioView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton imageButtonFirst;

    @NonNull
    public final AppCompatImageButton imageButtonSecond;

    @NonNull
    public final AppCompatImageButton imageButtonThird;

    @NonNull
    public final AppCompatImageButton imageButtonFourth;

    @NonNull
    public final AppCompatImageButton imageButtonFifth;

    @NonNull
    public final CropSlider cropSlider;

    @NonNull
    public final PentoolView pentoolView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final VideoView videoView;

    /**
     * Written only by the subclass's setFocusViewModel, and null until a model is set, which is
     * why the getter is nullable.
     */
    @Bindable
    protected FocusViewModel focusViewModel;

    /**
     * Hands _localFieldCount to ViewDataBinding as the number of observed fields, and stores every
     * view argument as given with no null check.
     */
    protected FocusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AudioView audioView, ConstraintLayout rootLayout, AppCompatImageButton imageButtonFirst,
                                 AppCompatImageButton imageButtonSecond, AppCompatImageButton imageButtonThird, AppCompatImageButton imageButtonFourth,
                                 AppCompatImageButton imageButtonFifth, CropSlider cropSlider, PentoolView pentoolView,
                                 FrameLayout frameLayout, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioView = audioView;
        this.rootLayout = rootLayout;
        this.imageButtonFirst = imageButtonFirst;
        this.imageButtonSecond = imageButtonSecond;
        this.imageButtonThird = imageButtonThird;
        this.imageButtonFourth = imageButtonFourth;
        this.imageButtonFifth = imageButtonFifth;
        this.cropSlider = cropSlider;
        this.pentoolView = pentoolView;
        this.frameLayout = frameLayout;
        this.videoView = videoView;
    }

    /**
     * Implementations must store vm in focusViewModel, or getFocusViewModel will not return it.
     */
    public abstract void setFocusViewModel(@Nullable FocusViewModel vm);

    @Nullable
    public FocusViewModel getFocusViewModel() {
        return focusViewModel;
    }

    @NonNull
    public static FocusLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, going through the component overload.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FocusLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params, while true also
        // adds the inflated views to root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FocusLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // FocusLayoutBinding.
        return (FocusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_mode, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FocusLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FocusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_mode, null, false, component);
    }

    public static FocusLayoutBinding bindLayout(@NonNull View view) {
        // Binds an existing view hierarchy instead of inflating a new one, using the default
        // component.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FocusLayoutBinding bindLayout(@NonNull View view, @Nullable Object component) {
        return (FocusLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_focus_mode);
    }
}
