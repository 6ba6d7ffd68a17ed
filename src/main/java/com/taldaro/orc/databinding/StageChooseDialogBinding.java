/*
 * Gives typed access to the views of the dialog_stage_choose layout, among them a radio group of
 * five radio buttons, three buttons and two layouts. Concrete subclasses pass the views to the
 * protected constructor, which keeps them in final fields. The static inflate and bind methods
 * produce such a subclass through ViewDataBinding for this layout id. The methods without a
 * component argument substitute DataBindingUtil's default component and delegate to the deprecated
 * overloads.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public abstract class StageChooseDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioButton thirdRadioButton;

    @NonNull
    public final RadioButton fourthRadioButton;

    @NonNull
    public final RadioButton fifthRadioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final LinearLayout firstLayout;

    @Nullable
    public final LinearLayout secondLayout;

    /**
     * A subclass's super call must follow this parameter order. The types do not catch a swap
     * between views of the same type, such as the five RadioButtons or the three AppCompatButtons.
     */
    protected StageChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, AppCompatButton firstButton,
        RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton,
        RadioButton fourthRadioButton, RadioButton fifthRadioButton, RadioGroup radioGroup,
        AppCompatButton secondButton, AppCompatTextView titleText, AppCompatButton thirdButton,
        ImageButton imageButton, LinearLayout firstLayout, LinearLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstButton = firstButton;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.radioGroup = radioGroup;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.imageButton = imageButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @NonNull
    public static StageChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root; root also supplies
        // layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StageChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the top view of a tree inflated from dialog_stage_choose; the overload below binds
     * it against that layout id.
     */
    public static StageChooseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StageChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_stage_choose through DataBindingUtil, which chooses the
        // binding class registered for it; the cast narrows that result to this type.
        return (StageChooseDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stage_choose, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StageChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the top view is not attached to any container.
        return (StageChooseDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stage_choose, null, false, component);
    }

    @Deprecated
    public static StageChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (StageChooseDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_stage_choose);
    }
}
