/*
 * Creates the speech_header_view binding by collecting three tagged views, clearing their tags and
 * tracking rebinds in a single dirty flag. The public constructor has mapBindings fill a
 * three-slot array, and the private constructor casts those slots into the base class fields, so
 * slot order sets which view goes where. With no variables or observable fields, a rebind only
 * resets the flag.
 */
package spindle.speech.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

import spindle.speech.component.header.SpindleSpeechSteps;

public class SpeechStepsBindingImpl extends spindle.speech.component.databinding.SpeechStepsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set; invalidateAll in the constructor makes it 1 and executeBindings
   * makes it 0.
   */
  private long dirtyFlags = -1L;

  public SpeechStepsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Three slots and a null id table, so every view is placed by its binding tag.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is due; checked under the lock the flag writers hold.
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
    // Called after leaving the lock, so scheduling the rebind does not hold the monitor.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so there is never a change to report.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound into the views, so clearing the flag is the entire rebind.
      dirtyFlags = 0L;
    }
  }

  private SpeechStepsBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 2 becomes imageButton, slot 0 steps and slot 1 text; moving a view to another slot
    // fails its cast.
    super(bindingComponent, roots[0], 0
        , (AppCompatImageButton) bindings[2]
        , (SpindleSpeechSteps) bindings[0]
        , (SpindleText) bindings[1]
        );
    // Clears the tags mapBindings used to find the three views.
    this.imageButton.setTag(null);
    this.steps.setTag(null);
    this.text.setTag(null);
    setRootTag(roots);
    // Leaves the binding dirty with a first rebind requested.
    invalidateAll();
  }
}
