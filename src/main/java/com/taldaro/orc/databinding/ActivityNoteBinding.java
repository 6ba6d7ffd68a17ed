/*
 * Abstract data binding for the activity_note layout. It exposes the app bar, header binding,
 * note, sort and bookmark lists and the three sort radio buttons as final fields that the
 * constructor sets once. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_note, using DataBindingUtil's default component
 * when none is given. The concrete subclass created there implements setViewModel and the binding
 * logic.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.note.viewmodel.NoteViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.orc.R;

public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  /**
   * A binding for an included layout rather than a plain view, so the included layout's own views
   * are reached through it.
   */
  @NonNull
  public final NoteHeaderLayoutBinding noteHeader;

  @NonNull
  public final RecyclerView noteList;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final RadioButton sortByDateButton;

  @NonNull
  public final RadioButton sortByTitleButton;

  @NonNull
  public final RadioButton sortByAuthorButton;

  @NonNull
  public final RecyclerView bookmarkList;

  /**
   * Returned by getViewModel, and null until assigned.
   */
  @Bindable
  protected NoteViewModel viewModel;

  protected ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, NoteHeaderLayoutBinding noteHeader, RecyclerView noteList,
      RecyclerView sortList, RadioButton sortByDateButton, RadioButton sortByTitleButton,
      RadioButton sortByAuthorButton, RecyclerView bookmarkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.noteHeader = noteHeader;
    this.noteList = noteList;
    this.sortList = sortList;
    this.sortByDateButton = sortByDateButton;
    this.sortByTitleButton = sortByTitleButton;
    this.sortByAuthorButton = sortByAuthorButton;
    this.bookmarkList = bookmarkList;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of the layout-id lookup. attachToRoot only takes effect when root is
    // non-null.
    return (ActivityNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_note, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_note, null, false, component);
  }

  /**
   * Binds an already inflated activity_note view instead of inflating a new one.
   */
  public static ActivityNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoteBinding)ViewDataBinding.bind(component, view, R.layout.activity_note);
  }
}
