/*
 * View binding for the two_image layout: a ConstraintLayout root with two AppCompatImageViews.
 * bind resolves first_image and then image, stopping at the first missing one with a
 * NullPointerException that names it. inflate inflates detached, attaches on request and reuses
 * bind.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    /**
     * Filled from R.id.image, the same id ImageBinding uses for its single view.
     */
    @NonNull
    public final AppCompatImageView secondImage;

    private TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage,
                            @NonNull AppCompatImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // first_image is checked first, so it is the one reported when both images are
            // missing.
            id = com.jallelin.component.R.id.first_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = com.jallelin.component.R.id.image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            return new TwoImageBinding((ConstraintLayout) rootView, firstImage, secondImage);
        }
        // For example, a layout that has image but lacks first_image breaks on the first step, so
        // the message names first_image and the image lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Forcing attach false makes inflate return this layout's root rather than parent; a null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(com.jallelin.component.R.layout.two_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
