/*
 * Holds typed references to the five views of the book_item layout and provides static ways to get
 * an instance, either by inflating that layout or by wrapping a view tree already inflated from
 * it. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.book_item. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BookItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton startButton;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses pass in the views they located. The parameters put thumbnailImage before
   * thumbnailFrame, unlike the field order, so match arguments by type and name rather than by
   * position.
   */
  protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatImageButton startButton, AppCompatImageView thumbnailImage,
      CardView thumbnailFrame, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.startButton = startButton;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailFrame = thumbnailFrame;
    this.titleText = titleText;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The root is null and attachToRoot is false, so the new view is returned detached and its
    // layout_ attributes get no parent to apply to.
    return (BookItemBinding)ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.book_item, null, false, _bindingComponent);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    // Otherwise root only supplies layout parameters.
    return (BookItemBinding)ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.book_item, root, attachToRoot, _bindingComponent);
  }

  public static BookItemBinding bind(@NonNull View root) {
    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookItemBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
    // Wraps an existing view tree instead of inflating a new one. The result is cast, so root must
    // come from book_item.
    return (BookItemBinding)ViewDataBinding.bind(_bindingComponent, root, com.jallelin.activity.R.layout.book_item);
  }
}
