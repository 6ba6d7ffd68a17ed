/*
 * Gives typed access to the views of the bookshelf_layout resource. Every static bind and inflate
 * overload ends in a data binding library call with that layout id, using the default binding
 * component unless one is passed, and casts the result to this type. A subclass receives the three
 * views through the constructor and implements setViewModel, which stores the model that
 * getViewModel returns.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.bookshelf.viewmodel.BookshelfViewModel;
import com.taldaro.orc.R;

public abstract class BookshelfLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Marked Bindable so changes to it can be announced as a property change; it is null until
   * setViewModel stores a model.
   */
  @androidx.databinding.Bindable
  protected BookshelfViewModel viewModel;

  protected BookshelfLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookList, LinearLayout emptyLayout, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookList = bookList;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static BookshelfLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookshelfLayoutBinding)bind(component, view, R.layout.bookshelf_layout);
  }

  @NonNull
  public static BookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the new view is also
   * added to root.
   */
  @NonNull
  public static BookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BookshelfLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bookshelf_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return (BookshelfLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bookshelf_layout, null, false, component);
  }

  @Nullable
  public BookshelfViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable BookshelfViewModel viewModel);
}
