package com.taldaro.components.header;

import android.view.View;

/**
 * Told when a header menu button is clicked; the view's id is the menu item's id.
 */
public interface OnMenuClickListener {
    void onMenuClick(View view);
}
