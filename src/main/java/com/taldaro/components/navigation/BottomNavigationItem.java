/*
 * One entry of a bottom navigation bar, showing an icon, a label and a Lottie animation used as a
 * "new" marker, built from a MenuItem whose id becomes the view id. Colors are stored as resource
 * ids by setColors and resolved on each state change: setEnabled switches between the normal color
 * and a fixed disabled color, and setSelect switches between normal and selected colors but does
 * nothing while the item is disabled. setOrientation sizes the icon container from dimension
 * resources for the chosen direction.
 */
package com.taldaro.components.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import androidx.annotation.ColorRes;

import com.airbnb.lottie.LottieAnimationView;
import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

import model.MenuItem;

@SuppressLint("ViewConstructor")
public class BottomNavigationItem extends LinearLayout {

  /**
   * Color resource used for both icon and label while the item is disabled.
   */
  private static final int DISABLED_COLOR = R.color.bottom_navigation_item_disabled_color;

  private final ViewGroup     iconContainer;
  private final AppCompatImageView icon;
  private final LottieAnimationView newStatusAnimation;
  private final SpindleText   label;
  /**
   * Zero until setColors runs; setEnabled and setSelect resolve it with ContextCompat.getColor, so
   * setColors should be called before either.
   */
  @ColorRes
  private int normalColor;
  @ColorRes
  private int selectedColor;

  public BottomNavigationItem(Context context, MenuItem item, int orientation) {
    super(context);
    final View view = LayoutInflater.from(context).inflate(R.layout.bottom_navigation_item, this, true);

    // Using the menu id as the view id lets a parent find this item by that id.
    setId(item.id);
    iconContainer = view.findViewById(R.id.icon_container);
    icon = view.findViewById(R.id.icon);
    icon.setImageResource(item.icon);
    // The title resource also serves as the icon's accessibility description.
    icon.setContentDescription(getResources().getString(item.title));

    newStatusAnimation = view.findViewById(R.id.new_status_animation);

    label = view.findViewById(R.id.navigation_label);
    label.setText(item.title);

    // Runs the override below, which resizes iconContainer, so it must come after iconContainer is
    // assigned.
    setOrientation(orientation);

    setGravity(Gravity.CENTER);
    setLayoutParams(getDefaultLayoutParams());
    setBackgroundResource(R.drawable.bottom_navigation_item_background);
  }

  /**
   * Width is 0, and weight 1 lets the parent split the width equally among items.
   */
  private LayoutParams getDefaultLayoutParams() {
    final LayoutParams p = new LayoutParams(
        0,
        LayoutParams.MATCH_PARENT
    );
    p.weight = 1.0f;
    p.gravity = Gravity.CENTER;
    return p;
  }

  public void setColors(@ColorRes int normalColor, @ColorRes int selectedColor) {
    this.normalColor = normalColor;
    this.selectedColor = selectedColor;
    // Only the icon is tinted here; the label keeps its layout color until setEnabled or setSelect
    // changes it.
    icon.setColorFilter(ContextCompat.getColor(getContext(), normalColor), PorterDuff.Mode.SRC_IN);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Re-enabling restores the normal color, not the selected one, even if the item was selected
    // before.
    int colorId = enabled ? normalColor : DISABLED_COLOR;
    final int color = ContextCompat.getColor(getContext(), colorId);
    icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    label.setTextColor(color);
  }

  public void setNewStatus(final boolean status) {
    newStatusAnimation.setVisibility(status ? VISIBLE : GONE);
    // The checks avoid restarting an animation that is already running or cancelling one that is
    // not.
    if (status && !newStatusAnimation.isAnimating()) {
      newStatusAnimation.playAnimation();
    }
    if (!status && newStatusAnimation.isAnimating()) {
      newStatusAnimation.cancelAnimation();
    }
  }

  @Override
  public void setOrientation(int orientation) {
    super.setOrientation(orientation);
    // Example: HORIZONTAL picks the horizontal width and height dimensions; any other value,
    // VERTICAL included, picks the vertical ones.
    final int iconWidthId = (orientation == LinearLayout.HORIZONTAL) ? (R.dimen.bottom_navigation_icon_width_horizontal) : (R.dimen.bottom_navigation_icon_width_vertical);
    final int iconHeightId = (orientation == LinearLayout.HORIZONTAL) ? (R.dimen.bottom_navigation_icon_height_horizontal) : (R.dimen.bottom_navigation_icon_height_vertical);

    final ViewGroup.LayoutParams layoutParams = iconContainer.getLayoutParams();
    // getDimension returns pixels as a float and the cast truncates, so 23.7 becomes 23.
    layoutParams.width = (int) getResources().getDimension(iconWidthId);
    layoutParams.height = (int) getResources().getDimension(iconHeightId);

    iconContainer.setLayoutParams(layoutParams);
  }

  public void setSelect(boolean isSelected) {
    // A disabled item keeps its disabled color and its selected state unchanged.
    if (!isEnabled()) return;

    final int colorId = isSelected ? selectedColor : normalColor;
    final int color = ContextCompat.getColor(getContext(), colorId);

    icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    label.setTextColor(color);
    // Updates the view's selected state so state-dependent drawables can follow the highlight.
    setSelected(isSelected);
  }

}
