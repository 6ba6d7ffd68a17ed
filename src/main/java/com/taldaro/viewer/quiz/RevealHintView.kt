package com.taldaro.viewer.quiz

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.taldaro.orc.R
import app.event.QuizModels
import app.resources3.DimensionUtils
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.database.AnswerStore
import com.taldaro.viewer.layer.RectArea
import com.squareup.otto.Subscribe
import lib.xmlparser.LObject

/**
 * Displays the button that reveals the answers of the quiz links within its reveal area when clicked.
 *
 *
 * Events handled
 *  * [QuizModels.RevealEvent] : Check all links are revealed and make `RevealHintView` invisible if all is done.
 *
 */
class RevealHintView(context: Context) : AppCompatImageView(context), View.OnClickListener {
    /**
     * Returns the [ViewGroup] containing this `RevealHintView`, or `null` if there is none.
     */
    private val quizLayer get() = parent as? ViewGroup
    private var revealRect: RectF? = null

    init {
        val padding = DimensionUtils.dp(context, 2)
        setAdjustViewBounds(true)
        setPadding(padding, padding, padding, padding)
        setImageResource(R.drawable.reveal_answer)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so a detached view receives no reveal events.
        EventBusHolder.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    /**
     * Checks all links are revealed every time an answer was revealed.
     * `RevealHintView` is made invisible if all links are revealed.
     *
     * @param event [QuizModels.RevealEvent]
     */
    @Subscribe
    fun onAnswerRevealed(event: QuizModels.RevealEvent) {
        quizLayer?.let { layer ->
            if (allLinksRevealed(layer)) {
                visibility = GONE
            }
        }
    }

    override fun onClick(view: View) {
        quizLayer?.let { layer ->
            AnswerStore.getInstance(context).startTransaction()

            // All reveals in this loop share one answer-store transaction, closed with true
            // afterwards.
            for (i in 0 until layer.childCount) {
                val child = layer.getChildAt(i)
                if (child is QuizView2 && child.canReveal(revealRect)) {
                    child.onFocusChanged(false)
                }

            }

            AnswerStore.getInstance(context).finishTransaction(true)
            EventBusHolder.post(QuizModels.QuizResetEvent())
        }

        // Hidden even when there is no parent layer.
        visibility = GONE
    }

    fun allLinksRevealed(layer: ViewGroup): Boolean =
        (0 until layer.childCount).filter { layer.getChildAt(it) is QuizView2 }.all {
            val view = layer.getChildAt(it) as QuizView2
            view.isAllCorrect || !view.isWithin(revealRect)
        }

    fun updateRevealRect(data: LObject, base: RectArea.Transform?, offsetY: Int, offsetX: Int) {
        // Without a "revealanswer" child, revealRect keeps its previous value.
        data.getChildObject("revealanswer")?.let {
            val floatingArea = RectArea(it, base)
            val moveArea = RectArea(data, base)
            // The child area places this button, and the data's own area sets revealRect.
            if (floatingArea.isValid)
                floatingArea.applyTo(this)

            // Clamped to 0 with the size kept, so the rect shifts instead of shrinking. For
            // example, left 10 with offsetX -30 gives x 0.
            val x = 0f.coerceAtLeast(moveArea.left + offsetX)
            val y = 0f.coerceAtLeast(moveArea.top + offsetY)
            revealRect = RectF(x, y, x + moveArea.width, y + moveArea.height)
        }
    }
}
