/*
 * Builds the binding for the function_button layout by locating its two tagged views, clearing
 * their tags and tracking rebinds with one dirty flag. The public constructor has mapBindings fill
 * a two-slot array, and the private constructor casts those slots into the base class fields. No
 * variables or observable fields feed the views, so a rebind only resets the flag.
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

public class ImageTextBindingImpl extends spindle.speech.component.databinding.ImageTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at first; invalidateAll in the constructor sets it to 1 and executeBindings
   * clears it to 0.
   */
  private long dirtyFlags = -1L;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Two slots and a null id table, so each view is placed by its binding tag.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a rebind is pending; checked under the lock the setters also hold.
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
    // Called after leaving the synchronized block, so the rebind request runs without this
    // object's monitor.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no field change ever needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Views hold no bound values, so clearing the flag completes the rebind.
      dirtyFlags = 0L;
    }
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Here slot 0 is the image view and slot 1 the text view, the opposite order from
    // ImageTextAltBindingImpl; a swap would fail these casts.
    super(bindingComponent, roots[0], 0
        , (AppCompatImageView) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    // Removes the binding tags that let mapBindings find these views.
    this.imageView.setTag(null);
    this.textView.setTag(null);
    setRootTag(roots);
    // Leaves the new binding marked dirty with a first rebind requested.
    invalidateAll();
  }
}
