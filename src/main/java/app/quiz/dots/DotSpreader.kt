/*
 * Resolves overlaps for each start dot in list order against the whole list.
 */
package app.quiz.dots

import app.annotations.ApiMarker

object DotSpreader {

  @JvmStatic
  @ApiMarker
  fun spreadDots(tolerance: Int, startDots: List<StartDot>) {
    startDots.forEach { current ->
      resolveOverlaps(current, tolerance, startDots)
    }
  }
}
