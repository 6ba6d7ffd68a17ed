/*
 * View binding for the image layout: a ConstraintLayout root plus one required AppCompatImageView
 * found by R.id.image. bind looks up the child and throws if it is absent. Both inflate overloads
 * inflate detached, optionally add the root to the parent, and then call bind.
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

public final class ImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    private ImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labelled block is left early when the lookup fails; the code after it turns id into
        // a resource name, so a layout without the image view raises a NullPointerException whose
        // message names that id, and no partly filled binding is returned.
        missingId: {
            id = com.jallelin.component.R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root cast runs only after the child is found, so a missing image is reported
            // before any ClassCastException from a non-ConstraintLayout root.
            return new ImageBinding((ConstraintLayout) rootView, image);
        }
        // getResourceName renders the id in package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // attach is forced false so the returned view is this layout's root; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(com.jallelin.component.R.layout.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
