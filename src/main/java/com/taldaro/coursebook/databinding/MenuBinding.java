/*
 * Holds typed references to the book container, the menu container, a frame layout and the binding
 * of the included popup panel in R.layout.activity_viewer, together with the MenuViewModel. Static
 * inflate overloads go to ViewDataBinding.inflateInternal and bind overloads go to
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;
import com.taldaro.coursebook.menu.MenuContainer;
import com.taldaro.coursebook.menu.MenuViewModel;
import com.taldaro.viewer.main.BookContainer;

/**
 * Typed view references for R.layout.activity_viewer. Subclasses pass in the views and implement the
 * view-model setter.
 */
public abstract class MenuBinding extends ViewDataBinding {
  @NonNull
  public final BookContainer bookContainer;

  @NonNull
  public final MenuContainer menuContainer;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a child binding rather than a view; the subclass links it as a contained binding.
   */
  @NonNull
  public final PanelsLayoutBinding popupBinding;

  @Bindable
  protected MenuViewModel mMenuViewModel;

  /**
   * The arguments put popupBinding before frameLayout, unlike the field order, so callers must
   * pass them in that order.
   */
  protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookContainer bookContainer, MenuContainer menuContainer, PanelsLayoutBinding popupBinding,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookContainer = bookContainer;
    this.menuContainer = menuContainer;
    this.popupBinding = popupBinding;
    this.frameLayout = frameLayout;
  }

  /**
   * Implementations decide whether a new model marks anything dirty or triggers a rebind.
   */
  public abstract void setMenuViewModel(@Nullable MenuViewModel menuViewModel);

  @Nullable
  public MenuViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewer, null, false, component);
  }

  /**
   * Wraps a view that already holds R.layout.activity_viewer, using the default component; nothing
   * is inflated.
   */
  public static MenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_viewer.
    return (MenuBinding)ViewDataBinding.bind(component, view, R.layout.activity_viewer);
  }
}
