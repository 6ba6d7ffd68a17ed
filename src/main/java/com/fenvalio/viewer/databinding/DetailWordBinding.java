/*
 * Declares typed access to the word_details layout: one final field per exposed view, plus two
 * bindable variables, loading and viewModel. The concrete subclasses implement the setters so that
 * a new value marks state dirty and schedules a rebind. The static inflate and bind methods all
 * route into ViewDataBinding, which creates the subclass matching the layout and hands the located
 * views to the protected constructor. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.fenvalio.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.viewer.word.viewmodel.DetailWordViewModel;

public abstract class DetailWordBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomDivider;

  /**
   * Nullable because DetailWordBindingAltImpl maps no view for it and passes null, so callers must
   * check before use.
   */
  @Nullable
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton speakButton;

  @NonNull
  public final AppCompatRadioButton leftRadio;

  @NonNull
  public final AppCompatRadioButton rightRadio;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View footerLayout;

  /**
   * Boxed, so it can be left unset; both subclasses unbox null to false when binding.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected DetailWordViewModel viewModel;

  /**
   * Only subclasses call this, after locating the views. The first three arguments go to
   * ViewDataBinding; the third is how many observable fields the subclass registers, which is 3 in
   * both subclasses.
   */
  protected DetailWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, LinearLayout containerLayout, View topDivider, AppCompatTextView titleText,
      View bottomDivider, LinearLayout headerLayout, ImageButton speakButton,
      AppCompatRadioButton leftRadio, AppCompatRadioButton rightRadio, AppCompatTextView statusText,
      LinearLayout actionBar, AppCompatTextView subtitleText, RecyclerView recyclerView,
      AppCompatButton actionButton, View footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.containerLayout = containerLayout;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.headerLayout = headerLayout;
    this.speakButton = speakButton;
    this.leftRadio = leftRadio;
    this.rightRadio = rightRadio;
    this.statusText = statusText;
    this.actionBar = actionBar;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
  }

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  @Nullable
  public DetailWordViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setViewModel(@Nullable DetailWordViewModel viewModel);

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static DetailWordBinding inflate(@NonNull LayoutInflater inflater) {
    return DetailWordBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DetailWordBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding that ViewDataBinding builds for word_details is a
    // subclass of this type.
    return (DetailWordBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.viewer.R.layout.word_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DetailWordBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.viewer.R.layout.word_details, null, false, component);
  }

  /**
   * The view must have been inflated from word_details, since binding looks it up by that layout.
   */
  public static DetailWordBinding bind(@NonNull View view) {
    return DetailWordBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailWordBinding)ViewDataBinding.bind(component, view, com.taldaro.viewer.R.layout.word_details);
  }
}
