/*
 * Draws a row of dot indicators above a disabled seek bar that shows progress between the dots.
 * setup creates the dots once, and setCurrentStep recomputes each dot's selected, activated and
 * enabled state from the current index and the recorded history. Clicking a dot goes through
 * setCurrentStep and then the listener. Entries from markAlreadyActive appear at the first render
 * only if it is called before setup. markSkippedDot does nothing until dots exist, and its mark
 * shows at the next setCurrentStep.
 */
package spindle.speech.component.header

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenvezo.widget.inflateBinding
import app.resources3.dpToPx
import app.resources3.getDimensionPixels
import com.taldaro.orc.R
import spindle.speech.component.databinding.SeekBarLayoutBinding

class SpindleSpeechSteps constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  private val binding by lazy { inflateBinding<SeekBarLayoutBinding>(layoutRes = R.layout.speech_steps, attachToRoot = true) }
  /**
   * Holds the indexes of recorded steps. SparseBooleanArray.get returns false for any index that
   * was never put.
   */
  private val recordHistory = SparseBooleanArray()

  private var indicators: List<View> = emptyList()
  private var currentStepIndex = 0

  private var onStepSelectListener: ((Int) -> Unit)? = null

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Disabled so the user cannot drag it. Progress changes only through setCurrentStep.
    binding.seekBar.isEnabled = false
  }

  fun setOnStepSelectListener(listener: (Int) -> Unit) {
    onStepSelectListener = listener
  }

  fun markAlreadyActive(alreadyAnsweredCount: Int) {
    for (index in 0 until alreadyAnsweredCount) {
      recordHistory.put(index, true)
    }
  }

  // Records the current step in the history.
  fun markSkippedDot() {
    if (indicators.isEmpty()) return
    markStepRecorded(currentStepIndex)
  }

  private fun markStepRecorded(stepIndex: Int) {
    recordHistory.put(stepIndex, true)
  }

  fun setup(
    stepCount: Int,
    titleX: Float,
    questionIndex: Int,
    shouldStepClickable: Boolean,
  ) {
    // A non-positive count leaves indicators empty, so later setCurrentStep calls return early.
    if (stepCount <= 0) return
    val margin = calculateLeftMarginsAndIndicatorSize(titleX, stepCount)
    indicators = (0 until stepCount).map { addIndicator(it, margin) }
    indicators.forEach(binding.layout::addView)
    // With 5 steps the progress runs from 0 to 4, so progress value i lines up with dot i.
    binding.seekBar.max = stepCount - 1 // seekBar index is 0 based
    binding.seekBar.setPadding(0, 0, 0, 0)
    setCurrentStep(stepIndex = questionIndex, shouldStepClickable = shouldStepClickable)
  }

  fun setCurrentStep(stepIndex: Int, shouldStepClickable: Boolean = true) {
    // Ignores indexes past the last dot, including any call made before setup.
    if (indicators.size <= stepIndex) return
    updateAlreadyAddedIndicators(stepIndex, shouldStepClickable)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      binding.seekBar.setProgress(stepIndex, true)
    } else {
      binding.seekBar.progress = stepIndex
    }
    currentStepIndex = stepIndex
  }

  fun setIndicatorClickable(clickable: Boolean) {
    indicators.forEach { it.isEnabled = clickable }
  }

  private fun addIndicator(index: Int, margin: Int) = View(context).apply {
    setBackgroundResource(R.drawable.speech_step_indicator_bg)
    layoutParams = margin(index, margin)
    isEnabled = true
    setOnClickListener {
      setCurrentStep(index)
      onStepSelectListener?.invoke(index)
    }
  }

  private fun margin(index: Int, leftMargin: Int): ViewGroup.MarginLayoutParams {
    val size = resources.getDimension(R.dimen.indicator_size).toInt()
    return LinearLayout.LayoutParams(size, size).apply {
      // The first dot gets no left margin, so the row starts flush.
      if (index != 0) {
        this.leftMargin = leftMargin
      }
    }
  }

  private fun updateAlreadyAddedIndicators(
    stepIndex: Int,
    shouldStepClickable: Boolean
  ) {
    indicators.forEachIndexed { i, view ->
      view.isSelected = i <= stepIndex
      view.isActivated = i == stepIndex || recordHistory.get(i)
      view.isEnabled = shouldStepClickable
    }
  }

  private fun calculateLeftMarginsAndIndicatorSize(
    titleX: Float,
    maxCount: Int
  ): Int {
    val indicatorSize = resources.getDimension(R.dimen.indicator_size).toInt()
    var margin = resources.getDimension(R.dimen.indicator_spacing).toInt()
    val mustConsume = (0..maxCount).sumOf { if (it == 0) indicatorSize else indicatorSize + margin } +
        context.getDimensionPixels(R.dimen.steps_padding)
    // If the dots and padding reach the title's x, the spacing shrinks. With indicatorSize 30,
    // mustConsume 200, titleX 160, maxCount 4 and dpToPx(16) of 48, overflowPerStep is 10, padding
    // is 12, and the margin becomes 30 − 10 − 12 = 8.
    if (mustConsume >= titleX) {
      val overflowPerStep = (mustConsume - titleX) / maxCount
      val padding = context.dpToPx(16) / maxCount
      margin = (indicatorSize - overflowPerStep - padding).toInt()
    }
    return margin
  }

}
