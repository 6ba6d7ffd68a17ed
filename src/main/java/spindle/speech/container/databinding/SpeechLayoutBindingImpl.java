/*
 * Concrete binding that maps the inflated view tree onto the typed fields and tracks whether a
 * rebind is pending. The public constructor asks mapBindings for six slots: slot 0 is the root
 * ConstraintLayout, and slots 1 to 5 are the views listed in sViewsWithIds. The private
 * constructor casts those slots and hands them to the superclass. Dirty flags are guarded by this
 * object's lock, and executeBindings only clears them.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.control.SpindleSegmentedControl;
import com.taldaro.components.control.SpindleSegmentedControlGroup;

import com.taldaro.view.FlowLayout;
import spindle.speech.container.R;

public class SpeechLayoutBindingImpl extends SpeechLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns, so the slot numbers must
   * match the casts in the private constructor; second_control, for example, is slot 3 and becomes
   * secondControl.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.segmented_group, 2);
    sViewsWithIds.put(R.id.second_control, 3);
    sViewsWithIds.put(R.id.first_control, 4);
    sViewsWithIds.put(R.id.chart_container, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set, so hasPendingBindings reports pending work until executeBindings clears the
   * flags.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SpeechLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 covers the root in slot 0 plus the five views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SpeechLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewsBind) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) viewsBind[1]
        , (FlowLayout) viewsBind[5]
        , (SpindleSegmentedControlGroup) viewsBind[2]
        , (SpindleSegmentedControl) viewsBind[4]
        , (SpindleSegmentedControl) viewsBind[3]
        );
    this.rootLayout = (ConstraintLayout) viewsBind[0];
    // The root's tag is cleared before setRootTag stores this binding as the root's tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ends construction with only bit 0 set, followed by requestRebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that invalidateAll and executeBindings use when they
      // write them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings; until that runs, hasPendingBindings keeps reporting
    // true.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (local field count 0), so no field change ever causes a rebind.
    return false;
  }

  /**
   * No view is written here; the only effect is clearing the dirty flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0x0L;
    }
  }

}
