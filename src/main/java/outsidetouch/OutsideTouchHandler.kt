/*
 * Lets a screen set or clear an outside-touch target and feed touch events to it.
 */
package outsidetouch

import android.view.MotionEvent

interface OutsideTouchHandler {

    fun setTarget(target: OutsideTouchDetector.TouchTarget)
    fun clearTarget()
    fun dispatchTouchEvent(event: MotionEvent): Boolean
}
