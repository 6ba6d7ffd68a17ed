/*
 * Builds a header with a title, a close button and a step indicator strip, and passes all step
 * state through to SpindleSpeechSteps. The layout binding is inflated into this view on first
 * access. setIndicators defers building the indicators until the title has been laid out with a
 * non-zero size, because the strip sizes itself from the title's x position. setType hides or
 * shows the strip and the title together.
 */
package spindle.speech.component.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvezo.widget.inflateBinding
import com.taldaro.components.SpindleText
import com.taldaro.orc.R
import spindle.speech.component.databinding.SpeechStepsBinding

class SpeechHeader
            constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {
  private val binding: SpeechStepsBinding by lazy {
    inflateBinding<SpeechStepsBinding>(layoutRes = R.layout.speech_header_view, attachToRoot = true)
  }

  fun setTitle(@StringRes titleId: Int) {
    binding.text.setText(titleId)
  }

  fun setIndicators(
    maxCount: Int,
    currentIndex: Int,
    shouldStepClickable: Boolean
  ) {
    // Before the first layout pass the title's x and size are not yet set, so setup runs on the
    // first layout with a non-zero width and height. The listener then removes itself so setup
    // does not run again on later layouts.
    binding.text.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        if (binding.text.width > 0 && binding.text.height > 0) {

          binding.steps.setup(
            stepCount = maxCount,
            titleX = binding.text.x,
            questionIndex = currentIndex,
            shouldStepClickable = shouldStepClickable
          )

          binding.text.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    })
  }

  // Relies on the default shouldStepClickable of true, so every indicator becomes enabled again
  // after this call.
  fun setStepIndex(index: Int) {
    binding.steps.setCurrentStep(index)
  }

  fun setIndicatorClickable(clickable: Boolean) {
    binding.steps.setIndicatorClickable(clickable)
  }

  fun setOnStepSelectListener(listener: (Int) -> Unit) {
    binding.steps.setOnStepSelectListener(listener)
  }

  fun setOnCloseListener(listener: View.OnClickListener) {
    binding.imageButton.setOnClickListener(listener)
  }

  fun markAlreadyActive(alreadyAnsweredCount: Int) {
    binding.steps.markAlreadyActive(alreadyAnsweredCount)
  }

  fun updateSkipped() {
    binding.steps.markSkippedDot()
  }

  // ONLY_CLOSE leaves only the close button visible. Returns the steps view in both cases.
  fun setType(headerType: HeaderType): SpindleSpeechSteps {
    return binding.steps.apply {
      when (headerType) {
        HeaderType.ONLY_CLOSE -> {
          indicatorVisible(viewVisibility = GONE)
          titleVisible(viewVisibility = GONE)
        }
        HeaderType.DEFAULT    -> {
          indicatorVisible(viewVisibility = VISIBLE)
          titleVisible(viewVisibility = VISIBLE)
        }
      }
    }
  }

  private fun indicatorVisible(viewVisibility: Int): SpindleSpeechSteps {
    return binding.steps.apply { visibility = viewVisibility }
  }

  private fun titleVisible(viewVisibility: Int): SpindleText {
    return binding.text.apply { visibility = viewVisibility }
  }
}
