/*
 * View binding for the grammar suggestion tooltip layout. inflate builds the view tree, and bind
 * finds six required child views by id and packages them with the root, which must itself be a
 * GrammarSuggestionTooltip. Unlike the data-binding classes, it keeps no dirty state and goes
 * through no mapper. Once bind succeeds it only holds view references.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallelin.component.R;
import com.jallelin.component.chat.view.GrammarSuggestionTooltip;
import com.taldaro.components.SpindleText;

public final class CorrectAnswerPopupBinding implements ViewBinding {
  @NonNull
  private final GrammarSuggestionTooltip rootTooltip;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat compatContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SpindleText titleText;

  @NonNull
  public final SpindleText bodyText;

  @NonNull
  public final GrammarSuggestionTooltip tooltipView;

  private CorrectAnswerPopupBinding(@NonNull GrammarSuggestionTooltip rootTooltip,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayoutCompat compatContainer,
      @NonNull View divider, @NonNull AppCompatImageView iconImage, @NonNull SpindleText titleText,
      @NonNull SpindleText bodyText, @NonNull GrammarSuggestionTooltip tooltipView) {
    this.rootTooltip = rootTooltip;
    this.layoutRoot = layoutRoot;
    this.compatContainer = compatContainer;
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.tooltipView = tooltipView;
  }

  @Override
  @NonNull
  public GrammarSuggestionTooltip getRoot() {
    return rootTooltip;
  }

  @NonNull
  public static CorrectAnswerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectAnswerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params,
    // and the view is added by hand below. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.laura_chat_grammar_suggestion_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectAnswerPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Ids are checked in field order: if divider and icon_image are both absent, the message
    // names divider.
    missingId: {
      id = R.id.layout_root;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.compat_container;
      LinearLayoutCompat compatContainer = ViewBindings.findChildViewById(rootView, id);
      if (compatContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      SpindleText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      SpindleText bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a GrammarSuggestionTooltip; the root
      // needs no id of its own.
      GrammarSuggestionTooltip tooltipView = (GrammarSuggestionTooltip) rootView;

      return new CorrectAnswerPopupBinding((GrammarSuggestionTooltip) rootView, layoutRoot,
          compatContainer, divider, iconImage, titleText, bodyText, tooltipView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
