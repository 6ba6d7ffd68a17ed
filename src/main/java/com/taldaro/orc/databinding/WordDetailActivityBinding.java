/*
 * Holds references to sixteen views of the activity_word_detail layout plus a bindable view model,
 * and offers static factories that inflate R.layout.activity_word_detail or bind an existing view
 * of that layout. The object returned is a concrete subclass that implements setViewModel and
 * stores the model in the protected field that getViewModel reads. Two views, bottomPanel and
 * phoneticText, are declared nullable, so code using them must handle null; every other view field
 * is declared non-null.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.words.viewmodel.WordDetailViewModel;
import com.taldaro.orc.R;

public abstract class WordDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @Nullable
  public final LinearLayout bottomPanel;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final AppCompatTextView wordText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton speakButton;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  @NonNull
  public final AppCompatTextView definitionText;

  @NonNull
  public final LinearLayout exampleContainer;

  @NonNull
  public final AppCompatTextView exampleText;

  @NonNull
  public final RecyclerView relatedWordsList;

  @Nullable
  public final AppCompatTextView phoneticText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View footerDivider;

  /**
   * getViewModel returns null whenever no model has been stored in this field, and setViewModel's
   * parameter also allows null.
   */
  @Bindable
  protected WordDetailViewModel viewModel;

  protected WordDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, LinearLayout bottomPanel, WebView webView, LinearLayout detailContainer,
      AppCompatTextView wordText, View divider, ImageButton speakButton,
      AppCompatRadioButton firstRadioButton, AppCompatRadioButton secondRadioButton,
      AppCompatTextView definitionText, LinearLayout exampleContainer, AppCompatTextView exampleText,
      RecyclerView relatedWordsList, AppCompatTextView phoneticText, AppCompatButton actionButton,
      View footerDivider) {
    // The base class keeps the root and the observable slot count; each view reference is assigned
    // exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.bottomPanel = bottomPanel;
    this.webView = webView;
    this.detailContainer = detailContainer;
    this.wordText = wordText;
    this.divider = divider;
    this.speakButton = speakButton;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.definitionText = definitionText;
    this.exampleContainer = exampleContainer;
    this.exampleText = exampleText;
    this.relatedWordsList = relatedWordsList;
    this.phoneticText = phoneticText;
    this.actionButton = actionButton;
    this.footerDivider = footerDivider;
  }

  public abstract void setViewModel(@Nullable WordDetailViewModel viewModel);

  @Nullable
  public WordDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, attachToRoot false and the default component; the caller
    // must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's component; these deprecated overloads are the only way to supply a
    // non-default one.
    return ViewDataBinding.<WordDetailActivityBinding>inflateInternal(inflater, R.layout.activity_word_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot false, so the root view is
    // returned detached.
    return ViewDataBinding.<WordDetailActivityBinding>inflateInternal(inflater, R.layout.activity_word_detail, null, false, component);
  }

  public static WordDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an activity_word_detail layout, because
    // bind picks the binding class from that layout id.
    return (WordDetailActivityBinding)bind(component, view, R.layout.activity_word_detail);
  }
}
