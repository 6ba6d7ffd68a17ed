/*
 * Exposes the image view and text view of the function_dropdown_button layout as final fields,
 * with static factories that either wrap a view already inflated or inflate the layout anew. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload passes the layout id to ViewDataBinding and casts
 * the result to this type, and ImageTextAltBindingImpl decides which found view fills each field.
 */
package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageTextAltBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  protected ImageTextAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView) {
    // The local field count goes to ViewDataBinding unchanged; ImageTextAltBindingImpl passes 0,
    // so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public static ImageTextAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextAltBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, so no new views are created; the cast expects the
    // binding built for function_dropdown_button.
    return (ImageTextAltBinding)ViewDataBinding.bind(component, view, com.taldaro.orc.R.layout.function_dropdown_button);
  }

  @NonNull
  public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new view is not added to it.
    return (ImageTextAltBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.function_dropdown_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root receives no layout parameters from a parent and stays
    // detached.
    return (ImageTextAltBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.function_dropdown_button, null, false, component);
  }
}
