package com.jallelin.component.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The ring behind the record button that grows with the loudness of the voice being recorded.
 */
class DecibelView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x5534A853
    }

    private var level = 0

    /** [decibel] 0..MAX_DECIBEL; out-of-range values are clamped. */
    fun setDecibel(decibel: Int) {
        level = decibel.coerceIn(0, MAX_DECIBEL)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxRadius = min(width, height) / 2f
        if (maxRadius <= 0f || level == 0) return
        val radius = maxRadius * (0.5f + 0.5f * level / MAX_DECIBEL)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    private companion object {
        const val MAX_DECIBEL = 100
    }
}
