/*
 * Inflates five image views into this linear layout and passes them to the stage progress defaults
 * in binding order.
 */
package app.stages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.taldaro.components.databinding.ImageViewsBinding

class StageProgressView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs), StageProgress {

  private val binding = ImageViewsBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * This order sets the stage numbering: firstImage is stage 1 and fifthImage is stage 5.
   */
  override var stages: List<ImageView> =
    listOf(
      binding.firstImage,
      binding.secondImage,
      binding.thirdImage,
      binding.fourthImage,
      binding.fifthImage
    )
}
