/*
 * Binds the three SpindleText views of the cs_content layout and provides inflate and bind entry
 * points, all routed through ViewDataBinding with R.layout.cs_content. Overloads that omit a
 * component pass DataBindingUtil.getDefaultComponent(). The single-argument inflate returns a
 * detached view, with no parent and attachToRoot false.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;

// cs_content 레이아웃 바인딩
public abstract class CsContentBinding extends ViewDataBinding {

    @NonNull
    public final SpindleText deviceContentText;

    @NonNull
    public final SpindleText explainText;

    @NonNull
    public final SpindleText versionContentText;

    /**
     * Arguments come in the order device, explain, version. All three are SpindleText, so a wrong
     * order still compiles and silently swaps the texts.
     */
    protected CsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               SpindleText deviceContentText, SpindleText explainText,
                               SpindleText versionContentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceContentText = deviceContentText; // 기기 타입
        this.explainText = explainText; // 의도 설명
        this.versionContentText = versionContentText; // 앱 버전
    }

    // 레이아웃 inflate
    @NonNull
    public static CsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below, so the result is never attached to a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot)
    {
        // Fills in the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component)
    {
        // The cast depends on R.layout.cs_content producing this binding type. With attachToRoot
        // true, the inflated tree is added to root.
        return (CsContentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.cs_content,
                root,
                attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static CsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        return (CsContentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.cs_content,
                null,
                false,
                component);
    }

    // 기본 연결 시 활용됨
    public static CsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsContentBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Wraps a view already inflated from cs_content instead of inflating a new one; the layout
        // id tells the library which binding to build.
        return (CsContentBinding) ViewDataBinding.bind(
                component,
                view,
                R.layout.cs_content);
    }
}
