/*
 * Turns touches on a set of dots into links drawn through the DropDownView; at creation it
 * registers itself as click and touch listener of each dot. A press toggles the pressed dot's
 * selection, and each move redraws a connector from that dot toward the finger. A release toggles
 * whichever dot lies under the finger, ends the drag and re-enables every dot. Press and release
 * also post events on EventBusHolder, and a click on a done dot asks the view to check answers.
 */
package quiz.dragdrop

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.event.QuizModels
import app.quiz.dots.Dot
import app.quiz.dots.DotConnector
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.viewer.quiz.DropDownView

class DotDragHandler(
  private val quizLink: DropDownView,
  private val dots: List<Dot>
) : View.OnClickListener, View.OnTouchListener {

  init {
    for (v: Dot in dots) {
      v.setOnClickListener(this)
      v.setOnTouchListener(this)
    }
  }

  /**
   * Returns the dot whose bounds contain the point and whose distanceTo is smallest, or null when
   * no dot contains it; on equal distances the earlier dot in the list wins, since only a strictly
   * smaller distance replaces it.
   */
  private fun findNearestDot(x: Float, y: Float): Dot? {
    val candidates: MutableList<Dot> = ArrayList()
    for (dot: Dot in dots) {
      if (dot.containsPoint(x, y)) {
        candidates.add(dot)
      }
    }
    var nearest: Dot? = null
    // Read only after the first candidate has set it, so the starting 0 never decides a
    // comparison.
    var distance = 0
    for (dot: Dot in candidates) {
      val newDistance = dot.distanceTo(x, y)
      if (nearest == null) {
        nearest = dot
        distance = newDistance
      } else if (distance > newDistance) {
        nearest = dot
        distance = newDistance
      }
    }
    return nearest
  }

  private fun onDotReleased(dot: Dot, event: MotionEvent) {
    // The touch point is relative to the dragged dot, so adding the dot's position in its parent
    // moves it into parent coordinates; a dot at x 100 touched at 12 gives 112.
    val x = dot.x + event.x
    val y = dot.y + event.y

    // On release it is the dot under the finger, not the dragged one, whose selection is toggled.
    val selected = findNearestDot(x, y)
    if (selected != null) {
      if (selected.isLinked) {
        quizLink.deselectDot(selected)
      } else {
        quizLink.selectDot(selected)
      }
      quizLink.updateDot(selected)
    }
    quizLink.endDrag()
    for (d in dots) {
      d.isEnabled = true
    }
    EventBusHolder.post(QuizModels.DotReleased())
  }

  private fun onDotPressed(dot: Dot) {
    if (dot.isLinked) {
      quizLink.deselectDot(dot)
    } else {
      quizLink.selectDot(dot)
    }
    quizLink.updateDot(dot)
    EventBusHolder.post(QuizModels.DotPressed())
  }

  private fun onDotMoved(dot: Dot, event: MotionEvent) {
    val x = dot.x + event.x
    val y = dot.y + event.y
    val dstDot = findNearestDot(x, y)
    // The connector ends at the center of the dot under the finger when there is one, otherwise at
    // the finger itself.
    val link =
      DotConnector(
        dot.center,
        if (dstDot != null) dstDot.center else PointF(x, y),
        2
      )
    quizLink.drawConnector(link)
  }

  override fun onClick(dot: View) {
    if (dot is Dot && dot.isDone) {
      quizLink.checkAnswers()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    // Masking strips the pointer-index bits from the action before matching.
    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_DOWN -> {
        onDotPressed(view as Dot)
      }
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        onDotReleased(view as Dot, event)
      }
      MotionEvent.ACTION_MOVE -> {
        onDotMoved(view as Dot, event)
        // Only moves are consumed; for down, up and cancel, returning false lets the view's own
        // touch handling run, which is what delivers onClick.
        return true
      }
    }
    return false
  }
}
