/*
 * Source dot view that keeps the user's links to end dots in a sparse map keyed by end-dot index.
 * toggleAnswer, setStoredAnswer and showCorrectAnswers fill that map and draw connectors through
 * the parent view. evaluate removes those connectors and records the parent's answer.
 * loadCorrectAnswers must run before isCorrect or showCorrectAnswers, since both compare against
 * its result.
 */
package app.quiz.dots

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.SparseBooleanArray
import com.taldaro.orc.R
import com.taldaro.viewer.layer.RectArea
import com.taldaro.viewer.quiz.DragDropView
import com.taldaro.viewer.quiz.util.QuizAnswers
import lib.xmlparser.LObject
import spindle.viewer.style.ViewerStyleConfig

/** Source anchor for a connect-dots question. */
@SuppressLint("ViewConstructor")
class StartDot(
  context: Context,
  dot: LObject,
  base: RectArea.Transform,
  private val parent: DragDropView,
  private val endDots: List<EndDot>
) : DotView(context) {

  /**
   * Empty until loadCorrectAnswers runs.
   */
  private var correctAnswers: List<Int> = ArrayList()
  private var userAnswers = SparseBooleanArray()

  init {
    setImageResource(ViewerStyleConfig.connectDotStartDotBackground)
    bind(dot, base)
    applyPadding()
  }

  /** Enlarges the touch area by the tolerance on every side while keeping the image in place. */
  private fun applyPadding() {
    val pad = resources.getDimension(R.dimen.connect_dot_tolerance).toInt()
    val lp = layoutParams
    // Example: with pad 8, a 40x40 view becomes 56x56 and its origin moves 8 up and left.
    x -= pad
    y -= pad
    lp.width += pad * 2
    lp.height += pad * 2
    setPadding(pad, pad, pad, pad)
  }

  /**
   * Looks the end dot up by list position, not by its index, and gives null when the position is
   * out of range.
   */
  private fun linkToEndDot(index: Int): DotConnector? {
    return try {
      endDots[index].center.linkTo()
    } catch (_: NullPointerException) {
      null
    } catch (_: IndexOutOfBoundsException) {
      null
    }
  }

  private fun PointF.linkTo() = DotConnector(center, this)

  val answer: String
    get() = QuizAnswers.encodeSparseEntry(index, userAnswers)

  fun clearAnswers() {
    userAnswers.clear()
  }

  /**
   * Unlinks every connector by list position, then updates each end dot's mark from
   * parent.isAnswered.
   */
  fun evaluate() {
    endDots.forEachIndexed { i, it ->
      parent.unlink(linkToEndDot(i))
      it.markAnswered(parent.isAnswered(it.index))
    }
    setChosen(false)
    setActive(false)
    parent.invalidate()
    parent.recordAnswer(parent.getAnswer())
  }

  fun hasAnswers(): Boolean = userAnswers.size() > 0

  fun isAnswered(index: Int): Boolean = userAnswers[index, false]

  fun isActive(): Boolean = isActivated

  /**
   * Correct [1, 3] with user {1, 3} passes; user {1} fails on size.
   */
  val isCorrect: Boolean
    get() = correctAnswers.size == userAnswers.size() && correctAnswers.all(userAnswers::get)

  fun isChosen(): Boolean = isSelected

  fun setActive(answered: Boolean) {
    isActivated = answered
  }

  fun setChosen(currentStartDot: Boolean) {
    isSelected = currentStartDot
  }

  /**
   * Keeps the given array itself, so later toggles change the caller's array too.
   */
  fun setStoredAnswer(storedAnswer: SparseBooleanArray) {
    userAnswers = storedAnswer
    for (i in 0 until userAnswers.size()) {
      val index = userAnswers.keyAt(i)
      if (userAnswers[index]) {
        endDots
          .find { it.index == index }
          ?.let {
            parent.link(DotConnector(center, it.center))
            it.markAnswered(true)
          }
      }
    }
    // Stored entries with no matching end dot still count here.
    setActive(userAnswers.size() > 0)
  }

  /**
   * Uses the passed list rather than the constructor's. It clears the map, but links that already
   * exist are left in place.
   */
  fun showCorrectAnswers(endDots: List<EndDot>) {
    clearAnswers()
    setChosen(false)
    endDots.forEach {
      if (correctAnswers.contains(it.index)) {
        parent.link(it.center.linkTo())
        userAnswers.put(it.index, true)
        it.markAnswered(true)
        setActive(true)
      }
    }
  }

  fun loadCorrectAnswers() {
    correctAnswers = QuizAnswers.readAnswerIndexes(quizData)
  }

  fun toggleAnswer(endDot: EndDot) {
    val index = endDot.index
    // A removed end dot stays marked if parent.isAnswered still reports it.
    if (userAnswers[index, false]) {
      parent.unlink(endDot.center.linkTo())
      userAnswers.delete(index)
      setActive(userAnswers.size() > 0)
      endDot.markAnswered(parent.isAnswered(index))
    } else {
      parent.link(endDot.center.linkTo())
      userAnswers.put(index, true)
      setActive(true)
      endDot.markAnswered(true)
    }
    parent.invalidate()
    parent.recordAnswer(parent.getAnswer())
  }
}
