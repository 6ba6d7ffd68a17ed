/*
 * Declares the data-binding contract for the note_header_layout: twelve non-null view references
 * (seven ImageViews and five AppCompatTextViews), one bindable Book variable, and static
 * factories. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.note_header_layout and casts the result to this type.
 * Overloads without a component use DataBindingUtil's default component. setBook is abstract, so
 * the instance those factories return decides how the book is shown, while getBook only returns
 * the stored field.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.model.books.Book;
import com.taldaro.orc.R;

public abstract class NoteHeaderLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView coverImage;
  @NonNull
  public final android.widget.ImageView bookmarkIcon;
  @NonNull
  public final android.widget.ImageView shareIcon;
  @NonNull
  public final android.widget.ImageView downloadIcon;
  @NonNull
  public final android.widget.ImageView favoriteIcon;
  @NonNull
  public final android.widget.ImageView overflowIcon;
  @NonNull
  public final android.widget.ImageView statusIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView authorView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView publisherView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView gradeView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateView;
  // variables
  @androidx.databinding.Bindable
  protected Book mBook;

  /**
   * Stores each view once in a final field. The order is fixed and nothing checks it: the seven
   * ImageView and five text-view parameters share types, so a swapped argument still compiles and
   * binds the wrong view.
   */
  protected NoteHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView coverImage
      , android.widget.ImageView bookmarkIcon
      , android.widget.ImageView shareIcon
      , android.widget.ImageView downloadIcon
      , android.widget.ImageView favoriteIcon
      , android.widget.ImageView overflowIcon
      , android.widget.ImageView statusIcon
      , androidx.appcompat.widget.AppCompatTextView titleView
      , androidx.appcompat.widget.AppCompatTextView authorView
      , androidx.appcompat.widget.AppCompatTextView publisherView
      , androidx.appcompat.widget.AppCompatTextView gradeView
      , androidx.appcompat.widget.AppCompatTextView dateView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.downloadIcon = downloadIcon;
        this.favoriteIcon = favoriteIcon;
        this.overflowIcon = overflowIcon;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.authorView = authorView;
        this.publisherView = publisherView;
        this.gradeView = gradeView;
        this.dateView = dateView;
  }

  public abstract void setBook(@Nullable Book Book);

  @Nullable
  public Book getBook() {
    // Null until a setBook implementation writes mBook.
    return mBook;
  }

@NonNull
public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
// Forwards to the four-argument overload with the default component. attachToRoot true adds the
// header to root; false only uses root for layout parameters.
return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
// Uses no parent and no attachment, so the root element's layout_ attributes are not turned into
// LayoutParams and the caller must add the view itself.
return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
    @Deprecated
@NonNull
public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
return (NoteHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.note_header_layout, null, false, bindingComponent);
}
    @Deprecated
@NonNull
public static NoteHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
return (NoteHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.note_header_layout, root, attachToRoot, bindingComponent);
}

    
/**
 * The view must come from note_header_layout. The default component is fetched here so callers
 * need not pass one.
 */
public static NoteHeaderLayoutBinding bind(@NonNull View view) {
return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
    @Deprecated
public static NoteHeaderLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
return (NoteHeaderLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.note_header_layout);
}
}
