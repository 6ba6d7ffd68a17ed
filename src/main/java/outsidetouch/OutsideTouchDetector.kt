/*
 * Detects a press outside a group of views and tells a listener about it. The activity passes its
 * touch events to dispatchTouchEvent. While a TouchTarget is set, each ACTION_DOWN is tested
 * against the visible screen rectangles of the target's views and of any views found by id. A
 * press outside all of them calls the listener and consumes the event. clearTarget stops these
 * checks.
 */
package outsidetouch

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class OutsideTouchDetector(private val activity: Activity) : OutsideTouchHandler {

    private var target: TouchTarget? = null

    override fun setTarget(target: TouchTarget) {
        this.target = target
    }

    override fun clearTarget() {
        target = null
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With no target set, this returns false, so the event passes on unconsumed.
        val target = target ?: return false
        if (event.action == MotionEvent.ACTION_DOWN &&
            target.isOutside(activity, event.rawX.toInt(), event.rawY.toInt())
        ) {
            target.listener.onOutsideTouch()
            return true
        }
        return false
    }

    class TouchTarget(private val insideAreaViews: List<View?>, val listener: OutsideTouchListener) {

        /**
         * The ids are resolved again on every check, so views added after setup still count, and
         * ids that find no view are skipped.
         */
        private var insideAreaViewIds: Array<Int>? = null


        private fun collectInsideViews(activity: Activity): List<View> {
            val result = mutableListOf<View>()
            result.addAll(insideAreaViews.filterNotNull())
            insideAreaViewIds?.forEach {
                val view = activity.findViewById<View>(it) ?: return@forEach
                result.add(view)
            }
            return result
        }

        fun isOutside(activity: Activity, x: Int, y: Int): Boolean {
            val views = collectInsideViews(activity)
            val isInside = views.any { view ->
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                rect.contains(x, y)
            }
            return !isInside
        }

        fun setInsideAreaViewIds(viewIds: Array<Int>) = apply {
            this.insideAreaViewIds = viewIds
        }
    }
}
