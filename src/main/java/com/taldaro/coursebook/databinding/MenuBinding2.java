/*
 * Abstract base binding for R.layout.menu. It exposes an icon, a content frame, the menu
 * ConstraintLayout and six image buttons, and holds a MenuViewModel variable. Subclasses supply
 * every view through the constructor and implement setViewModel; getViewModel reads the stored
 * model back from mViewModel. The static inflate and bind overloads are the entry points. Each
 * fills in the default binding component where none is given, ends in inflateInternal or the base
 * bind with the menu layout, and casts the result to this type.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.R;
import com.taldaro.coursebook.menu.MenuViewModel;

public abstract class MenuBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatImageButton firstButton;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final AppCompatImageButton secondButton;
  @NonNull
  public final AppCompatImageButton thirdButton;
  @NonNull
  public final AppCompatImageButton fourthButton;
  @NonNull
  public final AppCompatImageButton fifthButton;
  @NonNull
  public final AppCompatImageButton sixthButton;

  // variables
  @Bindable
  protected MenuViewModel mViewModel;

  /**
   * The view arguments follow the field order, and the subclass decides which mapped slot supplies
   * each one.
   */
  protected MenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout rootLayout,
      AppCompatImageButton firstButton, FrameLayout contentFrame,
      AppCompatImageButton secondButton, AppCompatImageButton thirdButton,
      AppCompatImageButton fourthButton, AppCompatImageButton fifthButton,
      AppCompatImageButton sixthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.contentFrame = contentFrame;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
  }

  /**
   * MenuContentBinding implements this by storing the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  @Nullable
  public MenuViewModel getViewModel() {
    // Null until an implementation of setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static MenuBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast requires the menu layout's binding to be a MenuBinding2; any other type throws
    // ClassCastException.
    return (MenuBinding2) inflateInternal(inflater, R.layout.menu, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MenuBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MenuBinding2) inflateInternal(inflater, R.layout.menu, null, false, bindingComponent);
  }

  public static MenuBinding2 bind(@NonNull View view) {
    // view must be the root of an R.layout.menu hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (MenuBinding2)bind(bindingComponent, view, R.layout.menu);
  }
}
