/*
 * Builds the speech_hint_option binding by locating its two tagged views, clearing their tags and
 * tracking rebinds with one dirty flag. The public constructor has mapBindings fill a two-slot
 * array, and the private constructor casts the slots into the base class fields. No variables or
 * observable fields feed the views, so a rebind only clears the flag.
 */
package spindle.speech.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

public class SpeechTextBindingImpl extends spindle.speech.component.databinding.SpeechTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at first; the constructor's invalidateAll sets it to 1 and executeBindings resets
   * it to 0.
   */
  private long dirtyFlags = -1L;

  public SpeechTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Two slots with no id table, so both views are found by binding tag.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind is pending; read under the lock the flag writers also take.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    // Requested outside the lock so the monitor is not held while it is scheduled.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The views take no bound values, so clearing the flag completes the rebind.
      dirtyFlags = 0L;
    }
  }

  private SpeechTextBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 0 becomes imageView and slot 1 text; a swap would fail these casts.
    super(bindingComponent, roots[0], 0
        , (AppCompatImageView) bindings[0]
        , (SpindleText) bindings[1]
        );
    // Clears the binding tags that let mapBindings find these two views.
    this.imageView.setTag(null);
    this.text.setTag(null);
    setRootTag(roots);
    // Marks the binding dirty and requests its first rebind before it is returned.
    invalidateAll();
  }
}
