package com.taldaro.util.hardware;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the device's hardware. */
public class HardwareUtils {

    /** Whether the device has any camera. */
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
