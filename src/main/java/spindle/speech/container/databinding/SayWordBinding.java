/*
 * Gives typed access to five views of the fragment_say_word layout and to a SayWordViewModel.
 * Static inflate and bind factories resolve that layout through the base class and cast the result
 * to this type. The short overloads fill in the default binding component. setViewModel is
 * abstract, and getViewModel returns the protected field, null until a model has been stored
 * there.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.component.hint.HintTitle;
import spindle.speech.container.R;
import spindle.speech.container.ui.say_word.SayWordViewModel;

public abstract class SayWordBinding extends ViewDataBinding {
  @NonNull
  public final SpeechFooter footer;

  @NonNull
  public final FunctionButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final HintTitle hintTitle;

  @Bindable
  protected SayWordViewModel viewModel;

  /**
   * Only stores the views handed in; locating and casting them is the caller's job, so each
   * argument must be the view for the field of the same name.
   */
  protected SayWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeechFooter footer, FunctionButton actionButton, AppCompatImageView icon,
      RecyclerView wordList, HintTitle hintTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.actionButton = actionButton;
    this.icon = icon;
    this.wordList = wordList;
    this.hintTitle = hintTitle;
  }

  public abstract void setViewModel(@Nullable SayWordViewModel viewModel);

  @Nullable
  public SayWordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SayWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SayWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SayWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for fragment_say_word being a subclass of this type.
    return (SayWordBinding)inflateInternal(inflater, R.layout.fragment_say_word, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SayWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SayWordBinding)inflateInternal(inflater, R.layout.fragment_say_word, null, false, component);
  }

  public static SayWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SayWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (SayWordBinding)bind(component, view, R.layout.fragment_say_word);
  }
}
