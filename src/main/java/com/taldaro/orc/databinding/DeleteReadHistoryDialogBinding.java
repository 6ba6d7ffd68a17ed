/*
 * Holds final references to eight views of the dialog_delete_read_history layout plus a bindable
 * view model, and offers static factories that either inflate that layout or bind a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_delete_read_history, and both bind overloads end in the base bind call with the
 * same layout id. The object returned is therefore a concrete subclass that implements
 * setViewModel. Callers first inflate or bind, then pass a view model, which the subclass stores
 * in the protected field that getViewModel reads.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.control.SpindleCheckBox;
import com.taldaro.orc.R;

public abstract class DeleteReadHistoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final SpindleCheckBox selectAllCheckBox;

  @NonNull
  public final SpindleCheckBox selectFirstCheckBox;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final SpindleCheckBox selectSecondCheckBox;

  @NonNull
  public final SpindleCheckBox selectThirdCheckBox;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final SpindleCheckBox selectFourthCheckBox;

  @NonNull
  public final SpindleButton confirmButton;

  /**
   * Read back by getViewModel; nothing in this class assigns it, so only a subclass's setViewModel
   * can change it.
   */
  @Bindable
  protected DeleteReadHistoryViewModel viewModel;

  protected DeleteReadHistoryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleCheckBox selectAllCheckBox, SpindleCheckBox selectFirstCheckBox, ImageButton clearButton,
      SpindleCheckBox selectSecondCheckBox, SpindleCheckBox selectThirdCheckBox,
      LinearLayout optionsContainer, SpindleCheckBox selectFourthCheckBox,
      SpindleButton confirmButton) {
    // The base class keeps the root view and the number of observable slots; each view field is
    // final and assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectFirstCheckBox = selectFirstCheckBox;
    this.clearButton = clearButton;
    this.selectSecondCheckBox = selectSecondCheckBox;
    this.selectThirdCheckBox = selectThirdCheckBox;
    this.optionsContainer = optionsContainer;
    this.selectFourthCheckBox = selectFourthCheckBox;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable DeleteReadHistoryViewModel viewModel);

  @Nullable
  public DeleteReadHistoryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DeleteReadHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteReadHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteReadHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged with the layout id; these deprecated
    // overloads are the only place a non-default component can be given.
    return ViewDataBinding.<DeleteReadHistoryDialogBinding>inflateInternal(inflater, R.layout.dialog_delete_read_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeleteReadHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteReadHistoryDialogBinding>inflateInternal(inflater, R.layout.dialog_delete_read_history, null, false, component);
  }

  public static DeleteReadHistoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteReadHistoryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_delete_read_history layout, since bind
    // picks the binding class from that layout id.
    return (DeleteReadHistoryDialogBinding)bind(component, view, R.layout.dialog_delete_read_history);
  }
}
