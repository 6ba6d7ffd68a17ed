/*
 * Declares the abstract binding type for the key_phrase layout: it holds four view references and
 * gives static factories that inflate that layout or attach to an already inflated view. Each
 * factory without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin, which hands R.layout.key_phrase to ViewDataBinding. A concrete subclass
 * supplies the views through the protected constructor, so the public fields are set once and
 * never reassigned.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.taldaro.components.SpindleText;

public abstract class KeyPhraseBinding
    extends ViewDataBinding {

    @NonNull
    public final SpindleText keyPhrase;

    @NonNull
    public final LinearLayoutCompat keywords;

    @NonNull
    public final LinearLayout sentencePracticeLayout;

    @NonNull
    public final AppCompatButton startButton;

    @NonNull
    public static KeyPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component and inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null root and attachToRoot false, so the returned root has no parent and no
     * layout params from a container; the caller must add it to a view group.
     */
    @NonNull
    @Deprecated
    public static KeyPhraseBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.key_phrase,
            null,
            false,
            component
        );
    }

    @NonNull
    public static KeyPhraseBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // Same as the four-argument overload below, with DataBindingUtil.getDefaultComponent() as
        // the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KeyPhraseBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.key_phrase, root, attachToRoot,
                component);
    }

    /**
     * Attaches to a view tree already inflated from key_phrase instead of inflating a new one,
     * using the default component.
     */
    public static KeyPhraseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeyPhraseBinding bind(
        @NonNull View view,
        @Nullable Object component
    ) {
        return (KeyPhraseBinding) ViewDataBinding.bind(component, view,
                R.layout.key_phrase);
    }

    /**
     * localFieldCount is the number of observable fields the base class tracks; the four views are
     * stored exactly as passed.
     */
    protected KeyPhraseBinding(
        Object component,
        View view,
        int localFieldCount,
        SpindleText keyPhrase,
        LinearLayoutCompat keywords,
        LinearLayout sentencePracticeLayout,
        AppCompatButton startButton
    ) {
        super(component, view, localFieldCount);
        this.keyPhrase = keyPhrase;
        this.keywords = keywords;
        this.sentencePracticeLayout = sentencePracticeLayout;
        this.startButton = startButton;
    }
}
