package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.m_2;
import androidx.recyclerview.widget.RecyclerView;

import c.m0_2;
import c.o0_2;

import com.jallelin.activity.AppResources;
import com.jallelin.activity.book_quiz.BookQuizViewModel;
import com.jallelin.component.Header;
import com.jallelin.component.ScoreBox;
import com.jallelin.component.Timer;
import com.jallelin.component.record.RecordButton;

/**
 * Binding for the book_quiz layout. It exposes the quiz screen's views and one BookQuizViewModel
 * variable.
 */
public abstract class BookQuizBinding extends ViewDataBinding {
  @m0_2
  public final RecyclerView chatTimeline;

  @m0_2
  public final ConstraintLayout footer;

  @m0_2
  public final FrameLayout guestProfileImage;

  @o0_2
  public final CardView guestProfileImageBox;

  @m0_2
  public final Header header;

  @m0_2
  public final FrameLayout hostProfileImage;

  @m0_2
  public final RecordButton record;

  @m0_2
  public final ScoreBox scoreBox;

  @m0_2
  public final Timer timer;

  /**
   * No shown code assigns this field. getViewModel returns null until an implementation of
   * setViewModel stores a model here.
   */
  @androidx.databinding.c_2
  protected BookQuizViewModel viewModel;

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

  @m0_2
  public static BookQuizBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, m_2.i());
  }

  @m0_2
  public static BookQuizBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.i());
  }

  @Deprecated
  @m0_2
  public static BookQuizBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object component) {
    // With attachToRoot true the inflated root is added to root. The binding returned is the same
    // either way.
    return (BookQuizBinding) ViewDataBinding.c0(inflater, AppResources.Layout.book_quiz, root, attachToRoot, component);
  }

  @Deprecated
  @m0_2
  public static BookQuizBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached anywhere.
    return (BookQuizBinding) ViewDataBinding.c0(inflater, AppResources.Layout.book_quiz, null, false, component);
  }

  public static BookQuizBinding bind(@m0_2 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static BookQuizBinding bind(@m0_2 View view, @o0_2 Object component) {
    // The result is cast to BookQuizBinding, so the view must come from the book_quiz layout.
    return (BookQuizBinding) ViewDataBinding.s(component, view, AppResources.Layout.book_quiz);
  }

  @o0_2
  public BookQuizViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must store the model in viewModel, because getViewModel reads that field
   * directly.
   */
  public abstract void setViewModel(@o0_2 BookQuizViewModel viewModel);
}
