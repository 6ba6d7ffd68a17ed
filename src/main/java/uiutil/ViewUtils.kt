/*
 * Measures a view's natural size and reads its position on the screen.
 */
package uiutil

import android.graphics.Point
import android.view.View

fun View.measureSize(): Pair<Int, Int> {
    // UNSPECIFIED sets no bounds, so the view reports its preferred size.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val width = measuredWidth
    val height = measuredHeight
    return width to height
}

fun View.locationOnScreen(): Point {
    val location = intArrayOf(0, 0)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}
