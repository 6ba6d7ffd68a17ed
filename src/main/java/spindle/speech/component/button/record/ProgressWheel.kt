package spindle.speech.component.button.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Circular progress ring drawn around the record button while recording. The progress is an angle
 * in degrees (0 to 360) sweeping clockwise from the top.
 */
class ProgressWheel @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : View(context, attrs) {

	private val strokeWidthPx = 4f * resources.displayMetrics.density

	private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeWidth = strokeWidthPx
		strokeCap = Paint.Cap.ROUND
		color = Color.parseColor("#FF5A5A")
	}

	private val bounds = RectF()

	/** The angle drawn now. */
	var progress: Int = 0
		private set

	/** The angle an animated update is heading to. */
	private var targetProgress = 0

	/** Clears the ring. */
	fun reset() {
		progress = 0
		targetProgress = 0
		invalidate()
	}

	/**
	 * Sets the ring to [value] degrees. With [animate] the ring moves there a few degrees per
	 * frame instead of jumping.
	 */
	fun updateProgress(value: Int, animate: Boolean) {
		targetProgress = value.coerceIn(0, 360)
		if (!animate) {
			progress = targetProgress
		}
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val half = strokeWidthPx / 2
		bounds.set(
			paddingLeft + half, paddingTop + half,
			width - paddingRight - half, height - paddingBottom - half
		)
		canvas.drawArc(bounds, -90f, progress.toFloat(), false, barPaint)
		if (progress != targetProgress) {
			progress += if (targetProgress > progress) {
				minOf(STEP, targetProgress - progress)
			} else {
				-minOf(STEP, progress - targetProgress)
			}
			postInvalidateOnAnimation()
		}
	}

	private companion object {
		const val STEP = 6
	}
}
