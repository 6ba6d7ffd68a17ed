/*
 * Lets the user drag from a start dot to an end dot inside a DragDropView; at creation it becomes
 * click and touch listener of every start dot, while end dots serve only as drop targets. A press
 * marks the start dot chosen, and each move redraws a connector from its center to the end dot
 * under the finger or to the finger itself. A release unmarks it, toggles that end dot as one of
 * its answers and ends the drag. Press and release post events on EventBusHolder, and a click
 * clears the start dot's answers and evaluates it.
 */
package quiz.dragdrop

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.event.QuizModels
import app.quiz.dots.DotConnector
import app.quiz.dots.EndDot
import app.quiz.dots.StartDot
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.viewer.quiz.DragDropView

class StartDotDragHandler(
  private val quizLink: DragDropView,
  startDots: List<StartDot>,
  private val endDots: List<EndDot>
) : View.OnClickListener, View.OnTouchListener {

  init {
    for (v: StartDot in startDots) {
      v.setOnClickListener(this)
      v.setOnTouchListener(this)
    }
  }

  /**
   * Among end dots containing the point, returns the one with the smallest distanceTo, or null;
   * ties go to the earlier end dot.
   */
  private fun findNearestEndDot(x: Float, y: Float): EndDot? {
    val candidates: MutableList<EndDot> = ArrayList()
    for (endDot: EndDot in endDots) {
      if (endDot.containsPoint(x, y)) {
        candidates.add(endDot)
      }
    }
    var nearest: EndDot? = null
    var distance = 0
    for (dot: EndDot in candidates) {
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

  private fun onStartDotReleased(startDot: StartDot, event: MotionEvent) {
    // Converts the touch point, given relative to the start dot, into its parent's coordinates; a
    // start dot at x 40 touched at 8 gives 48.
    val x = startDot.x + event.x
    val y = startDot.y + event.y

    // Chosen is cleared before any target is sought, so it is reset even when the release lands
    // outside every end dot.
    startDot.setChosen(false)
    val dot = findNearestEndDot(x, y)
    if (dot != null) {
      startDot.toggleAnswer(dot)
    }
    quizLink.endDrag()
    EventBusHolder.post(QuizModels.DotReleased())
  }

  private fun onStartDotPressed(view: View, event: MotionEvent) {
    // Unlike move and release, a non-StartDot view here is not cast, and DotPressed is still
    // posted.
    if (view is StartDot) {
      view.setChosen(true)
    }
    EventBusHolder.post(QuizModels.DotPressed())
  }

  private fun onStartDotMoved(startDot: StartDot, event: MotionEvent) {
    val x = startDot.x + event.x
    val y = startDot.y + event.y
    val selected = startDot.center

    val dot = findNearestEndDot(x, y)
    val link =
      DotConnector(
        selected,
        if (dot != null) dot.center else PointF(x, y),
        2
      )
    quizLink.drawConnector(link)
  }

  override fun onClick(v: View) {
    // A click drops all answers of that start dot before evaluate runs.
    if (v is StartDot) {
      v.clearAnswers()
      v.evaluate()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_DOWN -> {
        onStartDotPressed(view, event)
      }
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        onStartDotReleased(view as StartDot, event)
      }
      MotionEvent.ACTION_MOVE -> {
        onStartDotMoved(view as StartDot, event)
        // Only moves are consumed; returning false for other actions lets the view's own touch
        // handling produce the click.
        return true
      }
    }
    return false
  }
}
