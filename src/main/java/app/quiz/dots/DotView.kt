package app.quiz.dots

import android.content.Context
import android.graphics.PointF
import androidx.appcompat.widget.AppCompatImageView
import com.taldaro.viewer.layer.RectArea
import lib.xmlparser.LObject
import kotlin.math.hypot

/** Base of the connect-dots anchors: an image placed at its content.xml rectangle. */
open class DotView(context: Context) : AppCompatImageView(context) {

  /** The dot's node in content.xml. */
  lateinit var quizData: LObject
    private set

  /** The dot's "Index" value, or -1 when it has none. */
  var index: Int = -1
    private set

  /** Centre of the view in its parent's coordinates (padding keeps it where the image is). */
  val center: PointF
    get() = PointF(x + layoutParams.width / 2f, y + layoutParams.height / 2f)

  /** Places the view at the dot's rectangle, scaled and offset by the page transform. */
  fun bind(dot: LObject, base: RectArea.Transform) {
    quizData = dot
    index = dot.getValue("Index")?.trim()?.toIntOrNull() ?: -1
    RectArea(dot, base).applyTo(this)
  }

  /** True when the parent-space point lies inside the view's bounds, edges included. */
  fun containsPoint(px: Float, py: Float): Boolean =
    px >= x && px <= x + layoutParams.width && py >= y && py <= y + layoutParams.height

  /** Distance in pixels from the view's centre to the parent-space point. */
  fun distanceTo(px: Float, py: Float): Int {
    val c = center
    return hypot(c.x - px, c.y - py).toInt()
  }
}
