package spindle.speech.component.button.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Voice-level ripple drawn behind the record button while recording: a filled circle whose radius
 * follows the last decibel value (0 to 100) given through [setDecibel].
 */
class SpeechDecibelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : View(context, attrs) {

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		color = Color.parseColor("#33FF5A5A")
	}

	/** True between [start] and [stop]; decibel values are drawn only then. */
	var isRunning = false
		private set

	/** The last decibel value, 0 to 100. */
	var decibel = 0
		private set

	fun start() {
		isRunning = true
		decibel = 0
		invalidate()
	}

	fun stop() {
		isRunning = false
		decibel = 0
		invalidate()
	}

	fun setDecibel(value: Int) {
		if (!isRunning) return
		decibel = value.coerceIn(0, MAX_DECIBEL)
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (!isRunning) return
		val maxRadius = minOf(width, height) / 2f
		val minRadius = maxRadius * 0.6f
		val radius = minRadius + (maxRadius - minRadius) * decibel / MAX_DECIBEL
		canvas.drawCircle(width / 2f, height / 2f, radius, paint)
	}

	private companion object {
		const val MAX_DECIBEL = 100
	}
}
