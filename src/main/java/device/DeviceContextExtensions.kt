package device

import android.content.Context

/** Context forms of [DeviceUtils.isTablet] and [DeviceUtils.isLandscape]. */
fun Context.isTablet(): Boolean = DeviceUtils.isTablet(this)

fun Context.isLandscape(): Boolean = DeviceUtils.isLandscape(this)
