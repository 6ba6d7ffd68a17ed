/*
 * Declares the base for the review quiz screen's binding. It holds the bindable view model field
 * and public references to the header, chat timeline, footer, record button and score box. Its
 * static inflate and bind methods all resolve to the activity_review_quiz layout. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the ones that
 * take it, and the concrete subclass supplies setViewModel and the change tracking.
 */
package com.jallelin.activity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.review_quiz.ReviewQuizViewModel;

public abstract class ReviewQuizBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @androidx.databinding.Bindable
  protected ReviewQuizViewModel mViewModel;

  @NonNull
  public final com.jallelin.component.Header header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chatTimeline;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @NonNull
  public final com.jallelin.component.record.RecordButton record;

  @NonNull
  public final com.jallelin.component.ScoreBox scoreBox;

  /**
   * The parameter order (timeline, footer, header, record, score box) differs from the field
   * order, and subclasses must pass views in this parameter order.
   */
  protected ReviewQuizBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatTimeline,
      androidx.constraintlayout.widget.ConstraintLayout footer,
      com.jallelin.component.Header header,
      com.jallelin.component.record.RecordButton record,
      com.jallelin.component.ScoreBox scoreBox) {
    // _localFieldCount sets how many watched sources the base can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTimeline = chatTimeline;
    this.footer = footer;
    this.header = header;
    this.record = record;
    this.scoreBox = scoreBox;
  }

  @Nullable
  public ReviewQuizViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ReviewQuizViewModel viewModel);

  @NonNull
  public static ReviewQuizBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewQuizBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewQuizBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_review_quiz and returns the binding made for it, which
    // this method casts to ReviewQuizBinding.
    return (ReviewQuizBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.activity_review_quiz, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ReviewQuizBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (ReviewQuizBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.activity_review_quiz, null, false, bindingComponent);
  }

  public static ReviewQuizBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewQuizBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_review_quiz instead of inflating a new one.
    return (ReviewQuizBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.jallelin.activity.R.layout.activity_review_quiz);
  }
}
