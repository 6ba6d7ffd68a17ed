/*
 * Target dot view that shows the end-dot image and takes its position from the parsed object. Its
 * activated state shows whether it is linked.
 */
package app.quiz.dots

import android.annotation.SuppressLint
import android.content.Context
import com.taldaro.viewer.layer.RectArea
import lib.xmlparser.LObject
import spindle.viewer.style.ViewerStyleConfig

/** Target anchor for a connect-dots question. */
@SuppressLint("ViewConstructor")
class EndDot(
  context: Context,
  dot: LObject,
  base: RectArea.Transform
) : DotView(context) {

  init {
    setImageResource(ViewerStyleConfig.connectDotEndDotBackground)
    bind(dot, base)
  }

  fun markAnswered(answered: Boolean) {
    isActivated = answered
  }
}
