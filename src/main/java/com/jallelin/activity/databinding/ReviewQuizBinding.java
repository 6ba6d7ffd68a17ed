package com.jallelin.activity.databinding;

import c.m0_2;
import c.o0_2;

import com.jallelin.activity.review_quiz.ReviewQuizViewModel;

/**
 * Holds the views of the review quiz layout. A subclass supplies setViewModel and the binding
 * pass.
 */
public abstract class ReviewQuizBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.c_2
  protected ReviewQuizViewModel mViewModel;

  @m0_2
  public final com.jallelin.component.Header header;

  @m0_2
  public final androidx.recyclerview.widget.RecyclerView chatTimeline;

  @m0_2
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @m0_2
  public final com.jallelin.component.record.RecordButton record;

  @m0_2
  public final com.jallelin.component.ScoreBox scoreBox;

  /**
   * Subclasses must pass views in this parameter order (chatTimeline, footer, header, record,
   * scoreBox), which differs from the field order above.
   */
  protected ReviewQuizBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatTimeline,
      androidx.constraintlayout.widget.ConstraintLayout footer,
      com.jallelin.component.Header header,
      com.jallelin.component.record.RecordButton record,
      com.jallelin.component.ScoreBox scoreBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTimeline = chatTimeline;
    this.footer = footer;
    this.header = header;
    this.record = record;
    this.scoreBox = scoreBox;
  }

  @o0_2
  public ReviewQuizViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@o0_2 ReviewQuizViewModel viewModel);

  @m0_2
  public static ReviewQuizBinding inflate(@m0_2 android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @m0_2
  public static ReviewQuizBinding inflate(@m0_2 android.view.LayoutInflater inflater,
      @o0_2 android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @m0_2
  @Deprecated
  public static ReviewQuizBinding inflate(@m0_2 android.view.LayoutInflater inflater,
      @o0_2 android.view.ViewGroup root, boolean attachToRoot,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the layout resolves to a different binding class.
    return (ReviewQuizBinding)androidx.databinding.ViewDataBinding.c0(inflater, com.jallelin.activity.AppResources.Layout.review_quiz, root, attachToRoot, bindingComponent);
  }

  @m0_2
  @Deprecated
  public static ReviewQuizBinding inflate(@m0_2 android.view.LayoutInflater inflater,
      @o0_2 Object bindingComponent) {
    // Inflates with no parent and never attaches to one.
    return (ReviewQuizBinding)androidx.databinding.ViewDataBinding.c0(inflater, com.jallelin.activity.AppResources.Layout.review_quiz, null, false, bindingComponent);
  }

  public static ReviewQuizBinding bind(@m0_2 android.view.View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static ReviewQuizBinding bind(@m0_2 android.view.View view,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the view is bound to a different binding class.
    return (ReviewQuizBinding)androidx.databinding.ViewDataBinding.s(bindingComponent, view, com.jallelin.activity.AppResources.Layout.review_quiz);
  }
}
