package com.taldaro.viewer;

import android.content.res.Resources;

/**
 * Heights of the device display in px, read once from the system display metrics. screenHeight is
 * the whole display; fullHeight is what a window gets below the status bar with the soft keyboard
 * closed.
 */
public class ScreenInfo {

    public static int screenHeight;
    public static int fullHeight;

    static {
        Resources res = Resources.getSystem();
        screenHeight = res.getDisplayMetrics().heightPixels;
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = (id > 0) ? res.getDimensionPixelSize(id) : 0;
        fullHeight = screenHeight - statusBar;
    }
}
