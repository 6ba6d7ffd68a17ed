/*
 * Converts between dp and pixels using the display's densityDpi over the 160 dpi baseline.
 */
package app.resources3

import android.content.Context

fun Context.dpToPx(dp: Float): Int {
    val metrics = this.resources.displayMetrics
    // At 480 dpi the density is 3.0, so 10.5 dp gives 31.5, which toInt truncates to 31 px.
    val density: Float = metrics.densityDpi / 160f
    return (dp * density).toInt()
}

fun Context.dpToPx(dp: Int): Int {
    val metrics = this.resources.displayMetrics
    val density: Float = metrics.densityDpi / 160f
    return (dp * density).toInt()
}

fun Context.pxToDp(px: Int): Int {
    val metrics = this.resources.displayMetrics
    val density: Float = metrics.densityDpi / 160f
    return (px / density).toInt()
}
