/*
 * Inflates a header with a title, a row of menu buttons and a divider, set up from the same
 * HeaderView attributes as the fuller header but with no back button. The menu row can be rebuilt
 * at runtime from another menu resource. Every button's clicks pass through this view to one
 * OnMenuClickListener.
 */
package com.taldaro.components.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

import uiutil.MenuItemLoader;

import menu.MenuItem2;

import java.util.List;

public class SimpleHeaderView extends ConstraintLayout implements View.OnClickListener {

    private final TextView titleView;
    private final LinearLayout menuContainer;
    private com.taldaro.components.header.OnMenuClickListener menuClickListener;
    private final SpindleHeaderDivider divider;

    public SimpleHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.simple_header_view, this, true);
        titleView = view.findViewById(R.id.title);
        menuContainer = view.findViewById(R.id.menu_container);
        divider = view.findViewById(R.id.divider);
        readAttributes(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0);
        if (a.hasValue(R.styleable.HeaderView_headerTitle)) {
            titleView.setText(a.getString(R.styleable.HeaderView_headerTitle));
        }
        if (a.hasValue(R.styleable.HeaderView_headerMenuGroup)) {
            @MenuRes int menu = a.getResourceId(R.styleable.HeaderView_headerMenuGroup, -1);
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
        // Unlike the fuller header, the title's layout is never changed here, however many items
        // are added.
        MenuItemLoader loader = new MenuItemLoader(menu);
        List<MenuItem2> items = loader.load(getContext());
        for (MenuItem2 item : items) {
            HeaderMenuButton button = new HeaderMenuButton(getContext(), item, tintRes);
            button.setOnClickListener(this);
            menuContainer.addView(button);
        }
    }

    /**
     * Clearing the row first stops repeated calls from piling up buttons; tintRes is applied to
     * every icon.
     */
    public void replaceMenuGroup(@MenuRes int menu, @ColorRes int tintRes) {
        menuContainer.removeAllViews();
        addMenuItems(menu, tintRes);
    }

    /**
     * Same as replaceMenuGroup, but the icons are left untinted.
     */
    public void setMenuGroup(@MenuRes int menu) {
        menuContainer.removeAllViews();
        addMenuItems(menu, HeaderDefaultsKt.NO_ICON_TINT);
    }

    public void setOnMenuClickListener(com.taldaro.components.header.OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Forwards the tapped button, whose id is its menu item's id; clicks are dropped while no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuClick(v);
        }
    }
}
