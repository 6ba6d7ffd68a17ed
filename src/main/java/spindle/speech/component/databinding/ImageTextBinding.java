/*
 * Exposes the image view and text view of the function_button layout as final fields, with static
 * factories to wrap an inflated view or inflate the layout. Calls without a component use
 * DataBindingUtil's default component and delegate to the overload that takes one. That overload
 * gives ViewDataBinding the layout id and casts what it returns to this type. ImageTextBindingImpl
 * builds the concrete instance from the views it finds.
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

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView) {
    // ImageTextBindingImpl passes a local field count of 0, so ViewDataBinding watches no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from function_button instead of inflating again; the cast
    // expects that layout's binding.
    return (ImageTextBinding)ViewDataBinding.bind(component, view, com.taldaro.orc.R.layout.function_button);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root lends only its layout parameters and
    // does not receive the view.
    return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.function_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.function_button, null, false, component);
  }
}
