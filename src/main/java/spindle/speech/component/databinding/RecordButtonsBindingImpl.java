/*
 * Creates the speech_footer binding by collecting three tagged views, clearing their tags and
 * tracking rebinds in one dirty flag. The public constructor has mapBindings fill a three-slot
 * array, and the private constructor casts each slot into its base class field, so the slot order
 * fixes the mapping. Nothing is bound to the views, so a rebind only clears the flag.
 */
package spindle.speech.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.record.RecordButton;

public class RecordButtonsBindingImpl extends spindle.speech.component.databinding.RecordButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Begins with all bits set; the constructor's invalidateAll makes it 1, and executeBindings
   * makes it 0.
   */
  private long dirtyFlags = -1L;

  public RecordButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Three slots with no id table, so all three buttons are located by binding tag.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any rebind is pending; read under the same lock the flag writers use.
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
    // Requested outside the lock so scheduling does not hold this object's monitor.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The views take no bound values, so clearing the flag is all a rebind does.
      dirtyFlags = 0L;
    }
  }

  private RecordButtonsBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 1 becomes firstButton, slot 2 recordButton and slot 0 secondButton; a RecordButton in
    // any other slot fails its cast.
    super(bindingComponent, roots[0], 0
        , (AppCompatButton) bindings[1]
        , (RecordButton) bindings[2]
        , (AppCompatButton) bindings[0]
        );
    // Clears the tags mapBindings relied on to find the three buttons.
    this.firstButton.setTag(null);
    this.recordButton.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(roots);
    // Leaves the binding dirty with its first rebind requested.
    invalidateAll();
  }
}
