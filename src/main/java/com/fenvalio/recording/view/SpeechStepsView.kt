/*
 * Shows a row of step indicators over a seek bar, plus a report button, for a multi-step recording
 * session. setStepCount must run after inflation, because the child views are looked up in
 * onFinishInflate, and before moveToStep or the bus events, which do nothing while no indicators
 * exist. Progress is kept in recordHistory: step 0 is always enabled, and any other step only once
 * it or the step before it is recorded. The report button turns on only when every step is
 * recorded, and clicks are posted as events on the shared bus, which the view listens to only
 * while attached.
 */
package com.fenvalio.recording.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSeekBar
import com.fenvezo.widget.SizeAnimUtils
import com.fenvezo.widget.inflate
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.recording.data.SpeechResult
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import session.SpeechEvent

/**
 * Manage job of [SpeechEvent.Finish.RecognitionFinish] and [SpeechEvent.Start.RecognitionStart]
 **/
class SpeechStepsView : LinearLayout {
    private var stepCount = 0
    /**
     * The step that the next RecognitionFinish is credited to; only moveToStep changes it.
     */
    private var currentStep = 0

    private lateinit var indicatorWrapper: LinearLayout
    private lateinit var showReport: View
    private lateinit var seekBar: AppCompatSeekBar

    private var indicators: List<View> = emptyList()
    /**
     * Maps step index to its recorded flag; missing keys read as false, so index -1 in
     * isStepEnabled is simply unrecorded.
     */
    private val recordHistory = SparseBooleanArray()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun createIndicator(index: Int): View {
        return context.inflate(R.layout.speech_steps_indicator).apply {
            tag = index
            isEnabled = false
            layoutParams = createIndicatorParams(index)

            setOnClickListener { onIndicatorClick(index, it) }
        }
    }

    private fun onIndicatorClick(index: Int, view: View) {
        // Clicks on steps that are still locked post nothing.
        if (isStepEnabled(index)) EventBusHolder.post(SpeechEvent.MoveStep(index, true))
    }

    private fun createIndicatorParams(index: Int): MarginLayoutParams {
        val size = resources.getDimension(R.dimen.speech_step_indicator_size).toInt()

        return LayoutParams(size, size).apply {
            // Only indicators after the first get a left margin, so gaps fall between indicators
            // and none before the row.
            leftMargin = if (index > 0) resources.getDimension(R.dimen.speech_step_indicator_gap).toInt() else 0
        }
    }

    private fun alignSeekBar() {
        // Reads the laid-out width of the wrapper, so it gives a real value only after layout;
        // setStepCount posts it for that reason.
        val seekBarWidth = indicatorWrapper.width

        SizeAnimUtils.setWidth(seekBar, seekBarWidth)
    }

    private fun setupReportButton() {
        showReport.setOnClickListener { onShowReportClick(it) }
        showReport.isSelected = false

        seekBar.isEnabled = false
    }

    private fun onShowReportClick(view: View) {
        EventBusHolder.post(SpeechEvent.ShowReport())
    }

    private fun isAllRecorded(): Boolean = (0 until stepCount).all { recordHistory.get(it, false) }

    /**
     * Example: with steps 0 and 1 recorded, steps 0, 1 and 2 are enabled and step 3 is not.
     */
    private fun isStepEnabled(index: Int) =
        recordHistory.get(index, false) || recordHistory.get(index - 1, false) || index == 0

    private fun updateIndicatorStates(now: Int, focus: Boolean) {
        indicators.forEachIndexed { index, indicator ->
            indicator.isSelected = index <= now
            indicator.isActivated = index == now && focus
            indicator.isEnabled = isStepEnabled(index)
        }
    }

    private fun findViews() {
        indicatorWrapper = findViewById<LinearLayout>(R.id.speech_steps_indicator_wrapper)!!
        showReport = findViewById<View>(R.id.speech_steps_show_report)!!
        seekBar = findViewById<AppCompatSeekBar>(R.id.speech_steps_indicator_bg)!!
    }

    private fun setRecorded(index: Int) {
        recordHistory.put(index, true)
    }

    fun restoreResults(results: List<SpeechResult>) {
        results.indices.forEach { index ->
            val url = results[index].recordedAudioUrl
            if (!url.isNullOrEmpty()) {
                recordHistory.put(index, true)
                indicators[index].isEnabled = true
            }
        }
        showReport.isSelected = isAllRecorded()
        showReport.isEnabled = isAllRecorded()
    }

    fun setStepCount(count: Int) {
        if (count <= 0) {
            return
        }
        stepCount = count
        // Old indicators are removed and the history cleared, so a new count starts a session with
        // nothing recorded.
        this.indicators.forEach { indicatorWrapper.removeView(it) }
        recordHistory.clear()

        val indicators = ArrayList<View>(count)
        for (index in 0 until count) {
            createIndicator(index).let {
                indicatorWrapper.addView(it)
                indicators.add(it)
            }
        }
        this.indicators = indicators

        seekBar.apply {
            // Seek bar positions match step indices from 0 to count - 1.
            max = count - 1
            progress = 0
            // Posted so the wrapper has been measured with its new indicators before its width is
            // copied to the seek bar.
            post { alignSeekBar() }
        }
    }

    @JvmOverloads
    fun moveToStep(index: Int, focus: Boolean = true) {
        if (indicators.size <= index) {
            return
        }
        updateIndicatorStates(index, focus)

        // The animated setProgress overload exists only from API 24; older devices jump straight
        // to the position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekBar.setProgress(index, true)
        } else {
            seekBar.progress = index
        }

        currentStep = index
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHolder.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViews()
        setupReportButton()
    }

    @Subscribe
    fun onSpeechRecognitionFinish(event: SpeechEvent.Finish.RecognitionFinish?) {
        if (indicators.isEmpty()) {
            return
        }
        // The finished recognition is credited to the step last passed to moveToStep, then all
        // enabled states are recomputed so the following step unlocks.
        setRecorded(currentStep)
        indicators.forEachIndexed { i, indicator -> indicator.isEnabled = isStepEnabled(i) }

        showReport.isSelected = isAllRecorded()
        showReport.isEnabled = isAllRecorded()
    }

    @Subscribe
    fun onSpeechRecognitionStart(event: SpeechEvent.Start.RecognitionStart?) {
        if (indicators.isEmpty()) {
            return
        }
        // Locks every indicator and the report button while recognition runs; the finish event
        // enables them again.
        indicators.forEach { indicator -> indicator.isEnabled = false }
        showReport.isEnabled = false
    }
}
