/*
 * Holds the image view of the say_word_row layout and offers static factories that either inflate
 * that layout or bind an already inflated view. Each factory returns this type. The shorter
 * overloads fill in the default binding component and delegate to the longer ones. The longer ones
 * cast the result of the base class's layout-id lookup to this type. The concrete subclass
 * supplies the per-layout behaviour.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.container.R;

/**
 * Binding for a layout whose root is a single image view.
 */
public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for say_word_row is a subclass of this type;
    // otherwise it throws ClassCastException.
    return (ImageBinding)inflateInternal(inflater, R.layout.say_word_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ImageBinding)inflateInternal(inflater, R.layout.say_word_row, null, false, component);
  }

  /**
   * Binds a view already inflated from say_word_row rather than inflating a new one, using the
   * default component.
   */
  public static ImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageBinding)bind(component, view, R.layout.say_word_row);
  }
}
