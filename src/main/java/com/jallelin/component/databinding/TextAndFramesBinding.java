/*
 * View binding for the text_and_frames layout: a ConstraintLayout root with a text view, two frame
 * layouts and an icon image. bind searches for the four children in a fixed order inside a
 * labelled block and throws at the first missing one, naming it. inflate inflates detached,
 * optionally attaches, and then binds.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextAndFramesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Filled from R.id.last_frame, not from a second_frame id.
     */
    @NonNull
    public final FrameLayout frameTwo;

    private TextAndFramesBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView textView, @NonNull FrameLayout frameOne,
                                 @NonNull AppCompatImageView iconImage, @NonNull FrameLayout frameTwo) {
        this.rootView = rootView;
        this.textView = textView;
        this.frameOne = frameOne;
        this.iconImage = iconImage;
        this.frameTwo = frameTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextAndFramesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Each step writes id before searching, so on a break id names the lookup that failed;
            // for example, a missing icon_image leaves id at R.id.icon_image, and the text and
            // first_frame views already found are discarded.
            id = com.jallelin.component.R.id.text;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = com.jallelin.component.R.id.first_frame;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            // The icon is looked up before last_frame, so when both are missing the message names
            // icon_image.
            id = com.jallelin.component.R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = com.jallelin.component.R.id.last_frame;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a non-ConstraintLayout root
            // with a missing child reports the child rather than a ClassCastException.
            return new TextAndFramesBinding((ConstraintLayout) rootView, textView, frameOne,
                    iconImage, frameTwo);
        }
        // getResourceName gives the package:type/name form that follows the fixed prefix in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextAndFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextAndFramesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attach false returns this layout's root rather than parent; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(com.jallelin.component.R.layout.text_and_frames, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
