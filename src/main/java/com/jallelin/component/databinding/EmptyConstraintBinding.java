/*
 * View binding for the empty_constraint layout that holds only its ConstraintLayout root and no
 * children. Both inflate overloads inflate detached, optionally add the root to the parent, and
 * then pass it to bind, which rejects null and casts it.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyConstraintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private EmptyConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyConstraintBinding bind(@NonNull View rootView) {
        // Rejects null up front, so the NullPointerException names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is any other view type.
        return new EmptyConstraintBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static EmptyConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyConstraintBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done below so the returned view is the
        // layout root, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(com.jallelin.component.R.layout.empty_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
