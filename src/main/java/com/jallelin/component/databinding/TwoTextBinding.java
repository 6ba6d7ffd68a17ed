package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c.m0_2;
import c.o0_2;

import com.jallelin.component.AppResources.LayoutResources;

/**
 * 绑定层 展示两个文本
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    @m0_2
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @m0_2
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    /**
     * Parameter order decides which field gets which view; TwoTextBindingImpl passes views in this
     * order, so reordering parameters swaps the texts.
     */
    protected TwoTextBinding(Object object, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText) {
        super(object, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @m0_2
    public static TwoTextBinding inflate(@m0_2 android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are ignored until it is added
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * group supplies layout params for the root; with attachToParent true the root is also added
     * to group.
     */
    @m0_2
    public static TwoTextBinding inflate(@m0_2 android.view.LayoutInflater inflater, @o0_2 android.view.ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @m0_2
    public static TwoTextBinding inflate(@m0_2 android.view.LayoutInflater inflater, @o0_2 android.view.ViewGroup group, boolean attachToParent, @o0_2 Object component) {
        // Every inflate overload ends here with the two_text layout id.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.two_text, group, attachToParent, component);
    }

    @Deprecated
    @m0_2
    public static TwoTextBinding inflate(@m0_2 android.view.LayoutInflater inflater, @o0_2 Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.two_text, null, false, component);
    }

    public static TwoTextBinding bind(@m0_2 android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding bind(@m0_2 android.view.View view, @o0_2 Object component) {
        // The cast assumes view is the root of a two_text layout.
        return (TwoTextBinding) ViewDataBinding.bind(component, view, LayoutResources.two_text);
    }

}
