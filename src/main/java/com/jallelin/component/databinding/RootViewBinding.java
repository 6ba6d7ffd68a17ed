/*
 * View binding for the root_view layout; its root is kept as a plain View with no cast and no
 * child lookups. inflate inflates detached, attaches to the parent when asked, and then hands off
 * to bind, which only rejects a null root.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RootViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RootViewBinding bind(@NonNull View rootView) {
        // Rejecting null here is the only validation, and it produces a NullPointerException
        // naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so a root of any view type is accepted.
        return new RootViewBinding(rootView);
    }

    @NonNull
    public static RootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Forcing attach false makes inflate return the layout's own root rather than parent,
        // which bind needs; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(com.jallelin.component.R.layout.root_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
