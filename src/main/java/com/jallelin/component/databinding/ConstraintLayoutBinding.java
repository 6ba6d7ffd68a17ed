/*
 * View binding for the constraint_layout resource that keeps only its root ConstraintLayout, with
 * no child references. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and ends in bind, which null-checks and casts the root.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException naming rootView instead of letting a
        // null slip into the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ConstraintLayout throws ClassCastException here.
        return new ConstraintLayoutBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false so inflate returns the layout's own root rather than parent,
        // which bind needs; a null parent with attachToParent true throws NullPointerException at
        // addView.
        View root = inflater.inflate(com.jallelin.component.R.layout.constraint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
