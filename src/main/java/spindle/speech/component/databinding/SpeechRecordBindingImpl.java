/*
 * Builds the speech_record_button binding from eleven views located by two means: five by binding
 * tag in slots 0 to 4 and six by view id in slots 5 to 10. The public constructor has mapBindings
 * fill an eleven-slot array using the id table, and the private constructor casts each slot into
 * its base class field. It clears the tags of the tagged views, and a single dirty flag tracks
 * pending rebinds that only reset the flag.
 */
package spindle.speech.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import spindle.speech.component.button.record.ProgressWheel;
import spindle.speech.component.button.record.SpeechDecibelView;

public class SpeechRecordBindingImpl extends spindle.speech.component.databinding.SpeechRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // View ids mapped to their index in the bindings array
  static {
    // Ids take slots 5 to 10, leaving 0 to 4 for tagged views; the two ranges must not overlap
    // within the eleven slots.
    sViewsWithIds.put(com.taldaro.orc.R.id.bottom_divider, 5);
    sViewsWithIds.put(com.taldaro.orc.R.id.top_divider, 6);
    sViewsWithIds.put(com.taldaro.orc.R.id.progress_wheel, 7);
    sViewsWithIds.put(com.taldaro.orc.R.id.second_animation_view, 8);
    sViewsWithIds.put(com.taldaro.orc.R.id.image_view, 9);
    sViewsWithIds.put(com.taldaro.orc.R.id.animation_view, 10);
  }

  /**
   * All bits set until the constructor's invalidateAll makes it 1; executeBindings clears it to 0.
   */
  private long dirtyFlags = -1L;

  public SpeechRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Eleven slots in total: five filled by tag and six by the id table above.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero while a rebind is pending; read under the lock the flag writers share.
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
    // Issued after the lock is released, so the request runs without this object's monitor.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No values are bound into the views, so clearing the flag completes the rebind.
      dirtyFlags = 0L;
    }
  }

  private SpeechRecordBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // For example, image_view maps to slot 9, so bindings[9] is cast to AppCompatButton and
    // becomes imageView, and bottom_divider maps to slot 5 and becomes bottomDivider. The slot
    // order here must match the parameter order of the base constructor.
    super(bindingComponent, roots[0], 0
        , (AppCompatButton) bindings[9]
        , (LottieAnimationView) bindings[10]
        , (FrameLayout) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatButton) bindings[0]
        , (LottieAnimationView) bindings[8]
        , (FrameLayout) bindings[2]
        , (SpeechDecibelView) bindings[1]
        , (ProgressWheel) bindings[7]
        , (View) bindings[6]
        , (View) bindings[5]
        );
    // Only the five views found by tag have their tags cleared; the six found by id keep their
    // tags.
    this.frame.setTag(null);
    this.secondImageView.setTag(null);
    this.thirdImageView.setTag(null);
    this.secondFrame.setTag(null);
    this.decibelView.setTag(null);
    setRootTag(roots);
    // Marks the binding dirty and requests the first rebind before it is returned.
    invalidateAll();
  }
}
