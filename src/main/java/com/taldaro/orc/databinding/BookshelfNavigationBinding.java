/*
 * Holds typed references to the views of the bookshelf_navigation layout and builds the binding,
 * either by inflating that layout or by binding a view that is already inflated. Each convenience
 * overload fills in DataBindingUtil's default component and forwards to an overload that takes a
 * component. That overload passes the bookshelf_navigation layout id to ViewDataBinding, so every
 * path resolves the same layout.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.view.ProfileView;
import com.taldaro.orc.R;

public abstract class BookshelfNavigationBinding extends ViewDataBinding {
  /**
   * Nine of the ten view fields are annotated Nullable, so callers should check them for null
   * before use; only profileView is NonNull.
   */
  @androidx.annotation.Nullable
  public final TextView shelfTitleText;

  @androidx.annotation.Nullable
  public final TextView shelfSubtitleText;

  @androidx.annotation.Nullable
  public final ImageButton menuButton;

  @androidx.annotation.Nullable
  public final TextView bookCountText;

  @androidx.annotation.Nullable
  public final TextView nameText;

  @androidx.annotation.Nullable
  public final TextView emailText;

  @androidx.annotation.Nullable
  public final LinearLayout actionsLayout;

  @androidx.annotation.Nullable
  public final AppCompatTextView logoutText;

  @androidx.annotation.Nullable
  public final ExpandableListView navigationList;

  @androidx.annotation.NonNull
  public final ProfileView profileView;

  /**
   * Only stores the view references it is given. The local field count goes to ViewDataBinding,
   * which uses it to size its table of observed fields.
   */
  protected BookshelfNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shelfTitleText, TextView shelfSubtitleText, ImageButton menuButton,
      TextView bookCountText, TextView nameText, TextView emailText, LinearLayout actionsLayout,
      AppCompatTextView logoutText, ExpandableListView navigationList, ProfileView profileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shelfTitleText = shelfTitleText;
    this.shelfSubtitleText = shelfSubtitleText;
    this.menuButton = menuButton;
    this.bookCountText = bookCountText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.actionsLayout = actionsLayout;
    this.logoutText = logoutText;
    this.navigationList = navigationList;
    this.profileView = profileView;
  }

  @androidx.annotation.NonNull
  public static BookshelfNavigationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component through the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BookshelfNavigationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BookshelfNavigationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // must add the returned root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bookshelf_navigation, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BookshelfNavigationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bookshelf_navigation, null, false, component);
  }

  public static BookshelfNavigationBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfNavigationBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the binding created for bookshelf_navigation being of this type.
    return (BookshelfNavigationBinding) ViewDataBinding.bind(component, view, R.layout.bookshelf_navigation);
  }
}
