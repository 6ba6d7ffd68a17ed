/*
 * Typed data binding for the activity_book_quiz layout: it exposes the layout's child views as
 * final fields and holds a bindable BookQuizViewModel. The inflate overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal, while the bind overloads end in ViewDataBinding.bind. Both
 * return the concrete binding cast to this type, and that concrete binding must implement
 * setViewModel.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.jallelin.activity.book_quiz.BookQuizViewModel;
import com.jallelin.component.Header;
import com.jallelin.component.ScoreBox;
import com.jallelin.component.Timer;
import com.jallelin.component.record.RecordButton;

public abstract class BookQuizBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatTimeline;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final FrameLayout guestProfileImage;

  @Nullable
  public final CardView guestProfileImageBox;

  @NonNull
  public final Header header;

  @NonNull
  public final FrameLayout hostProfileImage;

  @NonNull
  public final RecordButton record;

  @NonNull
  public final ScoreBox scoreBox;

  @NonNull
  public final Timer timer;

  @androidx.databinding.Bindable
  protected BookQuizViewModel viewModel;

  /**
   * The views arrive in the same order as the fields are declared, and each is stored unchanged.
   */
  protected BookQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatTimeline, ConstraintLayout footer, FrameLayout guestProfileImage,
      CardView guestProfileImageBox, Header header, FrameLayout hostProfileImage,
      RecordButton record, ScoreBox scoreBox, Timer timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTimeline = chatTimeline;
    this.footer = footer;
    this.guestProfileImage = guestProfileImage;
    this.guestProfileImageBox = guestProfileImageBox;
    this.header = header;
    this.hostProfileImage = hostProfileImage;
    this.record = record;
    this.scoreBox = scoreBox;
    this.timer = timer;
  }

  @NonNull
  public static BookQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to the inflater unchanged; with attachToRoot false the
    // inflated view is returned without being added to root.
    return (BookQuizBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_quiz, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument variant with a null root and attachToRoot false, so the inflated
    // view is attached nowhere.
    return (BookQuizBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_quiz, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_book_quiz layout, since binding is keyed by that
   * layout id.
   */
  public static BookQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookQuizBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_quiz);
  }

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public BookQuizViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract: the concrete binding decides how the view model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable BookQuizViewModel viewModel);
}
