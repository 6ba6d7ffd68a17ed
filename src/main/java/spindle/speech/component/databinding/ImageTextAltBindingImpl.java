/*
 * Finds the two views of the function_dropdown_button layout, clears their binding tags and keeps
 * pending work in one dirty flag. The public constructor lets mapBindings fill a two-slot array,
 * and the private one casts the slots into the base class fields, so slot order decides which view
 * lands in which field. No observable fields are bound, so executeBindings only clears the flag.
 */
package spindle.speech.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageTextAltBindingImpl extends spindle.speech.component.databinding.ImageTextAltBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set; the constructor's invalidateAll lowers it to 1 and executeBindings
   * resets it to 0.
   */
  private long dirtyFlags = -1L;

  public ImageTextAltBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Two slots with no id table, so both slots are filled from the views' binding tags.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind is still due; read under the same lock that invalidateAll and
      // executeBindings take.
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
    // Runs after the lock is released, so scheduling the rebind does not hold this object's
    // monitor.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any field, since the constructor registers zero local fields.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so clearing the flag is the whole rebind and
      // hasPendingBindings turns false.
      dirtyFlags = 0L;
    }
  }

  private ImageTextAltBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 1 holds the image view and slot 0 the text view, the reverse of ImageTextBindingImpl;
    // mixing them up throws ClassCastException here.
    super(bindingComponent, roots[0], 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[0]
        );
    // Clears the tags mapBindings used to place these views.
    this.imageView.setTag(null);
    this.textView.setTag(null);
    setRootTag(roots);
    // Marks the binding dirty and requests the first rebind before the object is returned.
    invalidateAll();
  }
}
