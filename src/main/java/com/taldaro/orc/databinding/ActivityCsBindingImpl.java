/*
 * Concrete binding for activity_cs that finds its views once, watches the included cs_content
 * binding as a child, and tracks a dirty-bit word that drives rebinding. The constructor maps the
 * tree into a six-slot array, hands the slots to the base class, and registers the child. It then
 * calls invalidateAll, which marks all bindings dirty and schedules executeBindings. The child's
 * change notices set bit 0x1, invalidateAll sets 0x2, and executeBindings clears both and runs the
 * child's pending work. Every read and write of the flags happens under synchronized(this).
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldaro.orc.R;

public class ActivityCsBindingImpl extends ActivityCsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Six slots: 0 is the root, 1 is the included cs_content binding, and 2 to 5 are the views
    // keyed by id below. setIncludes ties slot 1 to the include found under slot 0.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(0, new String[]{"cs_content"}, new int[]{1}, new int[]{R.layout.cs_content});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cs_app_bar, 2);
    viewsWithIds.put(R.id.cs_logo, 3);
    viewsWithIds.put(R.id.cs_inquiry, 4);
    viewsWithIds.put(R.id.cs_help_and_support, 5);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityCsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private ActivityCsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for watching csContent. The casts pick slots by
    // index; for example, cs_inquiry maps to 4, and bindings[4] becomes the inquiry argument.
    super(bindingComponent, root, 1
        , (com.fenvalio.view.AppBar) bindings[2]
        , (com.taldaro.orc.databinding.CsContentBinding) bindings[1]
        , (com.taldaro.components.button.SpindleButton) bindings[5]
        , (com.taldaro.components.button.SpindleButton) bindings[4]
        , (android.view.View) bindings[3]
        );
    // Makes csContent local field 0, so its change notices arrive in onFieldChange with
    // localFieldId 0.
    setContainedBinding(this.csContent);

    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner getLifecycleOwner) {
    super.setLifecycleOwner(getLifecycleOwner);
    // Forwarded so the included binding observes lifecycle-aware data with the same owner as this
    // binding.
    this.csContent.setLifecycleOwner(getLifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The child is invalidated too; otherwise a full refresh would leave its views showing stale
    // values.
    csContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (csContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and stores nothing, so no caller sees a rejected variable
    // here.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCsContent((com.taldaro.orc.databinding.CsContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCsContent(com.taldaro.orc.databinding.CsContentBinding CsContent, int fieldId
  ) {
    switch (fieldId) {
      // A fieldId of 0 sets bit 0x1 and returns true. Any other fieldId returns false and sets no
      // bit.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
    // Runs the child's pending bindings in this same pass instead of waiting for the child's own
    // schedule.
    executeBindingsOn(csContent);
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
