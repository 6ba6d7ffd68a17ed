package app.quiz.dots

import android.graphics.PointF

/**
 * A line between two dot centres, drawn by the quiz view. Equal connectors (same ends and style)
 * are one link, so a link can be removed by building it again.
 */
data class DotConnector(
  val start: PointF,
  val end: PointF,
  /** Drawing style: STYLE_LINK for a made link, other values for the line followed while dragging. */
  val style: Int = STYLE_LINK
) {
  companion object {
    const val STYLE_LINK = 1
  }
}
