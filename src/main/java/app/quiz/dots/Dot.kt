package app.quiz.dots

import android.annotation.SuppressLint
import android.content.Context
import com.taldaro.viewer.layer.RectArea
import lib.xmlparser.LObject

/** A dot of a dot-to-dot question, which the user links to other dots by dragging. */
@SuppressLint("ViewConstructor")
class Dot(
  context: Context,
  dot: LObject,
  base: RectArea.Transform
) : DotView(context) {

  /** True once the dot is part of the user's line. */
  var isLinked = false

  /** True for the dot that finishes the line; clicking it checks the answers. */
  var isDone = false

  init {
    bind(dot, base)
  }
}
