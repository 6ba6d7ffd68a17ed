/*
 * Pushes a start dot's box away from any other start dot whose box holds its top-left corner, one
 * pair at a time. For each such dot it takes half the overlap on each axis. It then trims the base
 * dot along the smaller of the two, moving that edge and cutting the matching padding so the image
 * stays where it was.
 */
package app.quiz.dots

internal fun resolveOverlaps(
  dot: StartDot,
  tolerance: Int,
  startDots: List<StartDot>
) {
  resolveAgainst(dot, tolerance, startDots)
}

/**
 * Example: other at y 0 with height 40 and base at y 20 gives (40 - 20) / 2 = 10.
 */
private fun verticalOverlap(base: StartDot, other: StartDot): Int =
  ((other.y + other.layoutParams.height - base.y) / 2).toInt()

private fun horizontalOverlap(base: StartDot, other: StartDot): Int =
  ((other.x + other.layoutParams.width - base.x) / 2).toInt()

private fun overlaps(base: StartDot, other: StartDot): Boolean =
  base.index != other.index &&
      base.x >= other.x &&
      base.x <= other.x + other.layoutParams.width &&
      base.y >= other.y &&
      base.y <= other.y + other.layoutParams.height

private fun resolveAgainst(
  base: StartDot,
  tolerance: Int,
  dots: List<StartDot>
) {
  dots.forEach { other ->
    if (base.index == other.index || !overlaps(base, other)) return@forEach
    val verticalShift = verticalOverlap(base, other)
    val horizontalShift = horizontalOverlap(base, other)
    // Equal shifts go right.
    if (verticalShift < horizontalShift) {
      shiftDown(base, tolerance, verticalShift)
    } else {
      shiftRight(base, tolerance, horizontalShift)
    }
  }
}

private fun shiftDown(base: StartDot, tolerance: Int, shift: Int) {
  base.layoutParams.height -= shift
  base.y += shift
  base.setPadding(base.paddingLeft, base.paddingTop - shift, base.paddingRight, base.paddingBottom)
}

private fun shiftRight(base: StartDot, tolerance: Int, shift: Int) {
  base.layoutParams.width -= shift
  base.x += shift
  base.setPadding(base.paddingLeft - shift, base.paddingTop, base.paddingRight, base.paddingBottom)
}
