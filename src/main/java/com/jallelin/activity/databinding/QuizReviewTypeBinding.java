/*
 * Holds the two SpindleText views of the quiz_review_type layout and provides static helpers that
 * inflate that layout or wrap a view already inflated from it. Each overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.quiz_review_type. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

public abstract class QuizReviewTypeBinding extends ViewDataBinding {
  @NonNull
  public final SpindleText quizReviewTypePhonics;

  @NonNull
  public final SpindleText quizReviewTypePhonicsExample;

  /**
   * Subclasses hand over the two views they located, in the same order as the fields.
   */
  protected QuizReviewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleText quizReviewTypePhonics, SpindleText quizReviewTypePhonicsExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizReviewTypePhonics = quizReviewTypePhonics;
    this.quizReviewTypePhonicsExample = quizReviewTypePhonicsExample;
  }

  @NonNull
  public static QuizReviewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizReviewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null root and attachToRoot false, the new view comes back detached from any parent.
    return (QuizReviewTypeBinding)ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.quiz_review_type, null, false, _bindingComponent);
  }

  @NonNull
  public static QuizReviewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizReviewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root. Otherwise
    // root only supplies layout parameters.
    return (QuizReviewTypeBinding)ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.quiz_review_type, root, attachToRoot, _bindingComponent);
  }

  public static QuizReviewTypeBinding bind(@NonNull View root) {
    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizReviewTypeBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
    // Wraps an existing tree instead of inflating, so root must come from quiz_review_type for the
    // cast to hold.
    return (QuizReviewTypeBinding)ViewDataBinding.bind(_bindingComponent, root, com.jallelin.activity.R.layout.quiz_review_type);
  }
}
