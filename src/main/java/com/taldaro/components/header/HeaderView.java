/*
 * Inflates a header with a back button, a title, a row of menu buttons and a divider, then sets
 * them up from HeaderView XML attributes. The menu row is filled from a menu resource with one
 * HeaderMenuButton per item. Every button reports clicks to this view, which passes the clicked
 * view on to a single OnMenuClickListener. The back button gets its own listener through
 * setOnBackListener.
 */
package com.taldaro.components.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;

import app.resources3.DimensionUtils;
import app.resources3.ResourceAccessor;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

import uiutil.MenuItemLoader;

import menu.MenuItem2;

import java.util.ArrayList;

public class HeaderView extends ConstraintLayout implements View.OnClickListener {

    private final ImageButton backButton;
    private final SpindleText titleView;
    private final LinearLayout menuContainer;
    private final SpindleHeaderDivider divider;

    private com.taldaro.components.header.OnMenuClickListener menuClickListener;

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.header_view, this, true);
        backButton = view.findViewById(R.id.back_button);
        titleView = view.findViewById(R.id.title);
        menuContainer = view.findViewById(R.id.menu_container);
        divider = view.findViewById(R.id.divider);
        readAttributes(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void readAttributes(Context context, AttributeSet attrs) {
        // Each attribute is applied only if present, the divider is shown only when headerDivider
        // is true, and the array must be recycled at the end.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0);
        if (a.hasValue(R.styleable.HeaderView_headerTitle)) {
            titleView.setText(a.getString(R.styleable.HeaderView_headerTitle));
        }
        // headerIconTint tints the back button here and is also passed on to the menu buttons
        // below.
        if (a.hasValue(R.styleable.HeaderView_headerIconTint)) {
            int tint = a.getResourceId(R.styleable.HeaderView_headerIconTint, -1);
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(ResourceAccessor.getColor(getContext(), tint)));
        }
        if (a.hasValue(R.styleable.HeaderView_headerTitleColor)) {
            int colorRes = a.getResourceId(R.styleable.HeaderView_headerTitleColor, -1);
            titleView.setTextColor(ResourceAccessor.getColor(getContext(), colorRes));
        }
        if (a.hasValue(R.styleable.HeaderView_headerMenuGroup)) {
            @MenuRes int menu = a.getResourceId(R.styleable.HeaderView_headerMenuGroup, -1);
            // Without headerIconTint, the menu icons keep their own colors through NO_ICON_TINT.
            int tint = a.getResourceId(R.styleable.HeaderView_headerIconTint, HeaderDefaultsKt.NO_ICON_TINT);
            addMenuItems(menu, tint);
        }
        if (a.getBoolean(R.styleable.HeaderView_headerDivider, false)) {
            divider.setVisibility(VISIBLE);
        }
        a.recycle();
    }

    @SuppressLint("ResourceType")
    private void addMenuItems(@MenuRes int menu, @ColorRes int tintRes) {
        MenuItemLoader loader = new MenuItemLoader(menu);
        ArrayList<MenuItem2> items = loader.load(getContext());
        for (MenuItem2 item : items) {
            HeaderMenuButton button = new HeaderMenuButton(getContext(), item, tintRes);
            button.setOnClickListener(this);
            menuContainer.addView(button);
        }
        // With zero or one item the title keeps its inflated constraints; with more, it is
        // re-anchored between the back button and the menu row.
        if (items.size() > 1) {
            adjustTitleLayout();
        }
    }

    /**
     * Rewires the title to sit between the back button and the menu container, left-aligned with
     * 8dp margins on both sides, so its text stays clear of the menu buttons.
     */
    private void adjustTitleLayout() {
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        param.startToStart = ConstraintLayout.LayoutParams.UNSET;
        param.startToEnd = R.id.back_button;
        param.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        param.endToStart = R.id.menu_container;
        param.leftMargin = param.rightMargin = DimensionUtils.dpToPx(getContext(), 8);
        titleView.setLayoutParams(param);
        titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setTitleAlpha(float alpha) {
        titleView.setAlpha(alpha);
    }

    public void setOnBackListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnMenuClickListener(com.taldaro.components.header.OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * v is the tapped menu button, whose id is its menu item's id; taps are dropped while no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuClick(v);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Finds a menu button by its menu item id; an unknown id is ignored.
     */
    public void setMenuItemSelected(@IdRes int menuRes, boolean isSelected) {
        View child = menuContainer.findViewById(menuRes);
        if (child != null) {
            child.setSelected(isSelected);
        }
    }
}
