/*
 * Holds the single header view of a menu section and binds no data: there are no variables or
 * observed fields, so every binding hook does nothing or reports false. The constructor finds the
 * header view, clears its tag and marks the binding dirty, but with no bindings to run that has no
 * visible effect.
 */
package com.taldaro.orc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.menu_header_item (a section header of the shelf's arrange menu): its root
 * is the header text. No variables.
 */
public class MenuHeaderItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView arrangeHeader;

  public MenuHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // With one expected view and no id table, the views are found through their binding tags; slot
    // 0 is the root, which here is the TextView itself.
    this.arrangeHeader = (TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
    // Clears the tag the view was found by, once mapping no longer needs it.
    this.arrangeHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since the layout declares no variable to accept.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
