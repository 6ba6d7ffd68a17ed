/*
 * Holds the text and check-mark views of one menu option and binds no data. The public constructor
 * finds the views, using sViewsWithIds to place each id-bearing view in a fixed slot, and hands
 * the array to the private constructor, which picks the fields out by slot. With no variables or
 * observed fields, every binding hook reports false or does nothing.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

/**
 * Binding of R.layout.menu_option_item (an option of the shelf's arrange menu): the option's text
 * and its check mark. No variables.
 */
public class MenuOptionItemBinding extends ViewDataBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is taken by the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.arrange_item, 1);
    sViewsWithIds.put(R.id.arrange_item_checked, 2);
  }

  @NonNull
  public final TextView arrangeItem;

  @NonNull
  public final ImageView arrangeItemChecked;

  public MenuOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the option text and the check mark.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MenuOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot numbers must match those put into sViewsWithIds above.
    this.arrangeItem = (TextView) bindings[1];
    this.arrangeItemChecked = (ImageView) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
