/*
 * Binds the ActivityCsBinding layout, which has no variables and one included layout, cs_content.
 * Its own bits only record a full refresh or a change reported by the included binding, and each
 * pass just runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded as well, so the included layout stays in step with its parent.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class CsActivityBindingImpl extends ActivityCsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all; the include sits inside the view at slot 1, its binding goes into slot 2
    // and it inflates cs_content.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"cs_content"}, new int[] {2}, new int[] {R.layout.cs_content});
    // Views reached only by their id are placed in slots 3 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cs_app_bar, 3);
    sViewsWithIds.put(R.id.cs_logo, 4);
    sViewsWithIds.put(R.id.cs_inquiry, 5);
    sViewsWithIds.put(R.id.cs_help_and_support, 6);
  }

  @NonNull
  private final CardView cardView;

  @NonNull
  private final LinearLayout contentLayout;
  private long mDirtyFlags;

  public CsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (com.fenvalio.view.AppBar) bindings[3]
        , (com.taldaro.orc.databinding.CsContentBinding) bindings[2]
        , (com.taldaro.components.button.SpindleButton) bindings[6]
        , (com.taldaro.components.button.SpindleButton) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.mDirtyFlags = -1L;
    // Links the included binding to this one, so its rebinds run as part of this binding's passes.
    setContainedBinding(this.csContent);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included binding can have work pending while this one's bits are clear.
    if (csContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is bit 1, a full refresh; the included binding is reset as well before one
        // rebind is requested.
        mDirtyFlags = 2L;
    }
    csContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so LiveData inside cs_content is observed under the same owner.
    csContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((com.taldaro.orc.databinding.CsContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(com.taldaro.orc.databinding.CsContentBinding Content, int fieldId) {
    // field id 0 stands for any change of the included binding
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Bits are cleared without being read, since this layout has no expressions of its own.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.csContent);
  }
  /* flag mapping
      flag 0 (0x1L): Content
    flag mapping end*/
}
