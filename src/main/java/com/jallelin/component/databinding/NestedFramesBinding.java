/*
 * View binding for the nested_frames layout: a ConstraintLayout root with a text view, three frame
 * layouts, an icon image and an included correct_answer_popup layout. The included layout is
 * wrapped in its own CorrectAnswerPopupBinding. bind looks up each child by id in a fixed order,
 * stops at the first one that is missing and reports it by resource name; it builds the binding
 * only when all six are found. inflate inflates detached, adds the root to the parent on request
 * and then runs the same bind.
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

public final class NestedFramesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    /**
     * Holds a nested binding object rather than a View; the popup's views are reached through it.
     */
    @NonNull
    public final CorrectAnswerPopupBinding correctAnswerPopup;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final FrameLayout frameThree;

    private NestedFramesBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatTextView textView, @NonNull FrameLayout frameOne,
                                @NonNull FrameLayout frameTwo,
                                @NonNull CorrectAnswerPopupBinding correctAnswerPopup,
                                @NonNull AppCompatImageView iconImage, @NonNull FrameLayout frameThree) {
        this.rootView = rootView;
        this.textView = textView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.correctAnswerPopup = correctAnswerPopup;
        this.iconImage = iconImage;
        this.frameThree = frameThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedFramesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each step writes id before it searches, so after a break id always holds the lookup that
        // failed.
        missingId: {
            id = com.jallelin.component.R.id.text;
            // The lookup order decides which id is reported: if both first_frame and icon_image
            // are absent, the block breaks at first_frame, so the message names first_frame and
            // icon_image is never checked.
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = com.jallelin.component.R.id.first_frame;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            // The field frameTwo comes from R.id.second_frame, while frameThree further down comes
            // from R.id.last_frame.
            id = com.jallelin.component.R.id.second_frame;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = com.jallelin.component.R.id.correct_answer_popup;
            // Found as a plain View because it is handed to CorrectAnswerPopupBinding.bind, which
            // builds the nested binding from it.
            View correct_answer_popup = ViewBindings.findChildViewById(rootView, id);
            if (correct_answer_popup == null) {
                break missingId;
            }
            // Runs only after the null check, so bind never receives a null view; anything it
            // throws propagates out of this method instead of becoming the missing-id message.
            CorrectAnswerPopupBinding correctAnswerPopup =
                    CorrectAnswerPopupBinding.bind(correct_answer_popup);

            id = com.jallelin.component.R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = com.jallelin.component.R.id.last_frame;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            // The argument order must match the private constructor: text, first frame, second
            // frame, popup, icon, last frame.
            return new NestedFramesBinding((ConstraintLayout) rootView, textView, frameOne,
                    frameTwo, correctAnswerPopup, iconImage, frameThree);
        }
        // getResourceName renders the failed id in package:type/name form, which is appended to
        // the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NestedFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedFramesBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false so the returned view is this layout's root; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(com.jallelin.component.R.layout.nested_frames, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
