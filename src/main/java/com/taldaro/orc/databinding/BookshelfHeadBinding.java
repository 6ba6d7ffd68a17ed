/*
 * Holds the view handles and the bindable BookshelfViewModel reference for the bookshelf_head
 * layout, and provides static bind and inflate entry points. Concrete subclasses cover different
 * shapes of that layout, so three fields are @Nullable. The toolbar variant passes null for
 * listUnderline, and the plain variant passes null for bookshelfTitle and bookshelfToolbar.
 * viewModel is read through getViewModel and written by each subclass's setViewModel, which is
 * abstract here.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.bookshelf.viewmodel.BookshelfViewModel;
import com.taldaro.orc.R;

public abstract class BookshelfHeadBinding extends ViewDataBinding {
  /**
   * Subclasses pass their mapping's root view, slot 0, here.
   */
  @NonNull
  public final View bookshelfHead;

  /**
   * Check for null before use, because the plain variant passes null here and for
   * bookshelfToolbar.
   */
  @Nullable
  public final AppCompatTextView bookshelfTitle;

  @Nullable
  public final Toolbar bookshelfToolbar;

  @NonNull
  public final View headerFilter;

  @NonNull
  public final View headerSearch;

  @Nullable
  public final View listUnderline;

  @NonNull
  public final AppCompatTextView seriesLabel;

  @androidx.databinding.Bindable
  protected BookshelfViewModel viewModel;

  protected BookshelfHeadBinding(Object bindingComponent, View root, int localFieldCount,
      View bookshelfHead, AppCompatTextView bookshelfTitle, Toolbar bookshelfToolbar,
      View headerFilter, View headerSearch, View listUnderline, AppCompatTextView seriesLabel) {
    super(bindingComponent, root, localFieldCount);
    this.bookshelfHead = bookshelfHead;
    this.bookshelfTitle = bookshelfTitle;
    this.bookshelfToolbar = bookshelfToolbar;
    this.headerFilter = headerFilter;
    this.headerSearch = headerSearch;
    this.listUnderline = listUnderline;
    this.seriesLabel = seriesLabel;
  }

  public static BookshelfHeadBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfHeadBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BookshelfHeadBinding)bind(bindingComponent, view, R.layout.bookshelf_head);
  }

  @NonNull
  public static BookshelfHeadBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfHeadBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfHeadBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (BookshelfHeadBinding)inflateInternal(inflater, R.layout.bookshelf_head, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookshelfHeadBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false return the inflated root detached.
    return (BookshelfHeadBinding)inflateInternal(inflater, R.layout.bookshelf_head, null, false, bindingComponent);
  }

  @Nullable
  public BookshelfViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each subclass decides what follows storing the value, such as whether to mark flags dirty or
   * request a rebind.
   */
  public abstract void setViewModel(@Nullable BookshelfViewModel viewModel);
}
