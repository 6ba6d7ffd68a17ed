/*
 * Sizes views from dimension resources and the usable screen height, with a search flag that
 * chooses between margin values. Neither method keeps state, and both read the resources again on
 * every call.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.taldaro.orc.R
import app.coreutils2.SystemUiUtils
import device.DeviceUtils

object LayoutHelper {

    @JvmStatic
    fun setDefaultHeight(context: Context, search: Boolean, view: View) {
        if (!search) {
            // This replaces the view's existing layout params, so any weight or margins set
            // earlier are dropped. In search mode the view is left unchanged.
            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.bottom_bar_height))
        }
    }

    @JvmStatic
    fun adjustLinearLayoutHeight(context: Context, search: Boolean, linearLayout: LinearLayout) {
        val screenHeight = DeviceUtils.getScreenHeight(context) -
                SystemUiUtils.NavigationBarHelper.getNavigationBarHeight(context)
        val availableHeight = if (search) {
            (screenHeight - context.resources.getDimension(R.dimen.bottom_margin).toInt()).toFloat()
        } else {
            screenHeight.toFloat()
        }
        // Shrink the layout only when the available height is below the minimum content height
        if (availableHeight< context.resources.getDimension(R.dimen.min_content_height)) {
            // Example: a 1000 px screen minus a 100 px navigation bar leaves 900. In search mode,
            // bottom_margin 50 brings that to 850, and with top_offset 100 the height becomes 850
            // − 100 − 50 − 40 = 660. In this case bottom_margin is subtracted both here and when
            // the available height was computed.
            val currentHeight = (availableHeight - context.resources.getDimension(R.dimen.top_offset)
                    - (if (search) context.resources.getDimension(R.dimen.bottom_margin) else context.resources.getDimension(R.dimen.alt_bottom_margin))
                    - 40
                    ).toInt()

            linearLayout.layoutParams.height = currentHeight
            linearLayout.requestLayout()
        }
    }
}
