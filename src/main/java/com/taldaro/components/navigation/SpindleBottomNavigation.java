/*
 * A bottom navigation bar that builds one BottomNavigationItem per entry of a menu resource named
 * in XML, gives them equal widths and tracks which one is selected. Every item click goes to
 * onClick, which first notifies the select or reselect listener and then moves the highlight;
 * setSelectedItemId simulates a click so programmatic selection takes the same path. The weight
 * sum is recomputed from visible items whenever an item's visibility changes. The id-based methods
 * search the items array, which only exists once a menu has been inflated.
 */
package com.taldaro.components.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

import uiutil.MenuItemLoader;
import model.MenuItem;
import device.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SpindleBottomNavigation extends LinearLayout implements View.OnClickListener {

  public interface OnItemSelectedListener {
    void onItemSelected(@IdRes int itemId);
  }

  public interface OnItemReselectedListener {
    void onItemReselected(@IdRes int itemId);
  }

  public interface OnReadyCallback {
    void onReady();
  }

  /**
   * Assigned only by inflateMenu; findItemById iterates it directly, so id-based methods need the
   * menu attribute to have been set.
   */
  private BottomNavigationItem[] items;

  /**
   * Item currently highlighted; starts as the first menu item.
   */
  private BottomNavigationItem selectedItem;
  private OnItemSelectedListener selectListener;
  private OnItemReselectedListener reselectListener;

  public SpindleBottomNavigation(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    final TypedArray ta = context.obtainStyledAttributes(
        attrs, R.styleable.SpindleBottomNavigation, 0, 0);

    if ( ta.hasValue(R.styleable.SpindleBottomNavigation_menu) ) {
      final int menuId = ta.getResourceId(R.styleable.SpindleBottomNavigation_menu, -1);
      final int itemColor = getItemColorResId(ta);
      final int itemSelectedColor = getItemSelectedColorResId(ta);
      final int orientation = readOrientation(ta);

      inflateMenu(menuId, orientation, itemColor, itemSelectedColor);
      // The first item is selected initially; an empty menu would give a zero-length array and
      // fail here.
      selectedItem = items[0];
      // setSelect is called directly rather than through a click, so no listener fires for the
      // initial selection.
      selectedItem.setSelect(true);
    }

    ta.recycle();
  }

  /**
   * Linear search by view id that returns null for an unknown id, which the public setters treat
   * as nothing to change.
   */
  private BottomNavigationItem findItemById(@IdRes final int id) {
    for ( BottomNavigationItem item : items ) {
      if ( item.getId() == id ) {
        return item;
      }
    }
    return null;
  }

  @ColorRes
  private int getItemColorResId(final TypedArray ta) {
    return ta.getResourceId(R.styleable.SpindleBottomNavigation_itemColor, R.color.bottom_navigation_item_color);
  }

  // Item orientation; device-specific attributes override the default one when present.
  private int readOrientation(final TypedArray ta) {
    // Example: on a device DeviceUtils reports as both compact and wide, with both attributes set,
    // the wide value wins because it is checked last.
    int result = ta.getInteger(R.styleable.SpindleBottomNavigation_orientation,
        HORIZONTAL);

    if ( DeviceUtils.isCompactScreen(getContext()) ) {
      if ( ta.hasValue(R.styleable.SpindleBottomNavigation_orientationCompact) ) {
        result = ta.getInteger(R.styleable.SpindleBottomNavigation_orientationCompact,
            VERTICAL);
      }
    }

    if ( DeviceUtils.isWideScreen(getContext()) ) {
      if ( ta.hasValue(R.styleable.SpindleBottomNavigation_orientationWide) ) {
        result = ta.getInteger(R.styleable.SpindleBottomNavigation_orientationWide,
            HORIZONTAL);
      }
    }

    return result;
  }

  @ColorRes
  private int getItemSelectedColorResId(final TypedArray ta) {
    return ta.getResourceId(R.styleable.SpindleBottomNavigation_itemSelectedColor, R.color.bottom_navigation_item_selected_color);
  }

  @SuppressLint("ResourceType")
  private void inflateMenu(
      @MenuRes final int menuId,
      final int orientation,
      @ColorRes int normalColor,
      @ColorRes int selectedColor) {

    final ArrayList<MenuItem> menuItems = new MenuItemLoader(menuId).load(getContext());
    this.items = new BottomNavigationItem[menuItems.size()];

    for (int i = 0; i < menuItems.size(); i++) {
      items[i] = new BottomNavigationItem(getContext(), menuItems.get(i), orientation);
      items[i].setColors(normalColor, selectedColor);
      // Every item shares this view as its click listener, so all taps arrive in onClick.
      items[i].setOnClickListener(this);
      this.addView(items[i]);
    }

    // Each item has weight 1, so a sum equal to the visible count splits the width evenly; four
    // items with one GONE give a sum of 3 and each visible item takes a third.
    setWeightSum(getVisibleMenuCount());
  }

  private long getVisibleMenuCount() {
    return Arrays.stream(items)
        .filter(SpindleBottomNavigation::isItemVisible)
        .count();
  }

  private static boolean isItemVisible(BottomNavigationItem item) {
    return item.getVisibility() == VISIBLE;
  }

  public void setItemNewStatus(@IdRes int itemId, boolean newStatus) {
    final BottomNavigationItem target = findItemById(itemId);
    if ( null == target ) {
      return;
    }

    target.setNewStatus(newStatus);
  }

  public void setItemVisible(@IdRes final int itemId, final boolean visible) {
    final View target = findItemById(itemId);

    if( null != target ) {
      target.setVisibility( visible ? View.VISIBLE : View.GONE );
    }

    // Recomputed even when the id matches no item.
    setWeightSum(getVisibleMenuCount());
  }

  public void setItemEnabled(@IdRes final int itemId, final boolean enabled) {
    final BottomNavigationItem target = findItemById(itemId);
    if (null == target) {
      return;
    }

    target.setEnabled(enabled);
  }

  // Selects the item right away if started, otherwise once the lifecycle reaches ON_START.
  public void setSelectedItemIdWhenStarted(
      final Lifecycle lifecycle,
      @IdRes final int itemId,
      final OnReadyCallback callback) {

    // When already STARTED or RESUMED, selection and the callback happen immediately and no
    // observer is registered.
    if ( lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) ) {
      setSelectedItemId(itemId);
      callback.onReady();
      return ;
    }

    // The observer removes itself after the first ON_START, so selection and callback happen only
    // once.
    lifecycle.addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if ( Lifecycle.Event.ON_START == event ) {
          setSelectedItemId(itemId);
          callback.onReady();
          lifecycle.removeObserver(this);
        }
      }
    });
  }

  @Override
  public void onClick(final View v) {
    // Items are compared by reference: tapping the current item reports a reselection, any other
    // tap reports a selection, in both cases before the highlight moves.
    if ( v == selectedItem )  {
      if ( reselectListener != null ) {
        reselectListener.onItemReselected(v.getId());
      }
    } else {
      if ( selectListener != null ) {
        selectListener.onItemSelected(v.getId());
      }
    }

    // The highlight moves only while the current item is enabled; if it is disabled, listeners
    // still fire but selectedItem stays the same.
    if ( selectedItem.isEnabled() ) {
      if ( selectedItem != v ) {
        selectedItem.setSelect(false);
      }
      // The type check guards the cast, since onClick is a public method that any view could
      // invoke.
      if ( v instanceof BottomNavigationItem ) {
        selectedItem = (BottomNavigationItem) v;
        selectedItem.setSelect(true);
      }
    }
  }

  public void setOnNavigationItemReselectedListener(OnItemReselectedListener listener) {
    reselectListener = listener;
  }

  public void setOnNavigationItemSelectedListener(OnItemSelectedListener listener) {
    selectListener = listener;
  }

  public void setSelectedItemId(@IdRes int itemId) {
    View item = findItemById(itemId);
    if ( item != null ) {
      // performClick routes through onClick, so programmatic selection notifies listeners exactly
      // as a tap does; an unknown id does nothing.
      item.performClick();
    }
  }

}
