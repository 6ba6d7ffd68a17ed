package com.taldaro;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The build the app runs as: MODE_DEBUG (100) for a debuggable build, MODE_RELEASE otherwise.
 */
public final class AppEnvironment {
    public static final int MODE_DEBUG = 100;
    public static final int MODE_RELEASE = 0;

    private AppEnvironment() {
    }

    public static int getMode(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? MODE_DEBUG : MODE_RELEASE;
    }
}
