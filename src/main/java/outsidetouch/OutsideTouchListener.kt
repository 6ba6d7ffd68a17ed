package outsidetouch

/**
 * Told by OutsideTouchDetector when a touch goes down outside every view of its target.
 */
interface OutsideTouchListener {
    fun onOutsideTouch()
}
