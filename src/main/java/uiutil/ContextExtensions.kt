/*
 * Finds the hosting activity and converts dimensions to pixels.
 */
package uiutil

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DimenRes

internal fun Context.findActivity(): Activity {
    var context = this
    if (context is Activity) {
        return context
    }
    // Unwraps the wrapper layers; the final cast throws if no Activity lies beneath them.
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    return context as Activity
}

fun Context.getDimension(@DimenRes dimenRes: Int) = resources.getDimension(dimenRes)

/**
 * At density 1.5, 5 dp gives 7 px, because the fraction is truncated.
 */
fun Context.dpToPx(valueInDp: Int) =
    (valueInDp * resources.displayMetrics.density).toInt()
