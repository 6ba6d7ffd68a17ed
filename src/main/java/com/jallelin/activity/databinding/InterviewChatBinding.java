/*
 * Declares the views and viewModel slot of the interview chat screen, inflated from
 * R.layout.activity_interview_character, and leaves change tracking to a subclass through the
 * abstract setViewModel. The constructor only stores the views it receives. The static inflate and
 * bind overloads route through ViewDataBinding, using the default component when none is given. A
 * caller inflates or binds, then calls setViewModel so an implementation such as
 * InterviewChatBindingImpl can observe the model and fill the avatar, name, cover and record
 * button.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallelin.activity.R;
import com.jallelin.activity.interview.InterviewCharacterViewModel;
import com.jallelin.component.AssistButton;
import com.jallelin.component.Header;
import com.jallelin.component.record.RecordButton;

public abstract class InterviewChatBinding extends ViewDataBinding {
  /**
   * InterviewChatBindingImpl passes null here, so code using that binding must check it before
   * touching the view.
   */
  @Nullable
  public final AppCompatTextView chatContextBookTitle;

  @NonNull
  public final AppCompatImageView chatContextProfileAvatar;

  @NonNull
  public final AppCompatTextView chatContextProfileName;

  @Nullable
  public final AppCompatTextView chatContextProfileTalkingWith;

  @NonNull
  public final RecyclerView chatTimeline;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Header header;

  @NonNull
  public final AssistButton helpTrigger;

  @NonNull
  public final RecordButton record;

  @NonNull
  public final View chatContext;

  @NonNull
  public final AppCompatImageView chatContextBookCover;

  @Bindable
  protected InterviewCharacterViewModel viewModel;

  /**
   * The parameter order differs from the field declaration order, and chatContextProfileImage is
   * stored in chatContextProfileAvatar. Several parameters share a type, so a swap in a caller
   * would still compile and silently bind the wrong view.
   */
  protected InterviewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatContext, AppCompatImageView chatContextBookCover, AppCompatTextView chatContextBookTitle,
      AppCompatImageView chatContextProfileImage, AppCompatTextView chatContextProfileName,
      AppCompatTextView chatContextProfileTalkingWith, RecyclerView chatTimeline,
      ConstraintLayout footer, Header header, AssistButton helpTrigger, RecordButton record) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContext = chatContext;
    this.chatContextBookCover = chatContextBookCover;
    this.chatContextBookTitle = chatContextBookTitle;
    this.chatContextProfileAvatar = chatContextProfileImage;
    this.chatContextProfileName = chatContextProfileName;
    this.chatContextProfileTalkingWith = chatContextProfileTalkingWith;
    this.chatTimeline = chatTimeline;
    this.footer = footer;
    this.header = header;
    this.helpTrigger = helpTrigger;
    this.record = record;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views read from
   * the new model on the next pass.
   */
  public abstract void setViewModel(@Nullable InterviewCharacterViewModel viewModel);

  @Nullable
  public InterviewCharacterViewModel getViewModel() {
    // Returns whatever was last set, or null before any setViewModel call.
    return viewModel;
  }

  @NonNull
  public static InterviewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterviewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterviewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InterviewChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_interview_character, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InterviewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached; the caller must
    // add it to a hierarchy or set it as content.
    return (InterviewChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_interview_character, null, false, component);
  }

  public static InterviewChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterviewChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (InterviewChatBinding)ViewDataBinding.bind(component, view, R.layout.activity_interview_character);
  }
}
