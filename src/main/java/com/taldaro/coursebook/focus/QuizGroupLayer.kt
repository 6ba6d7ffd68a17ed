/*
 * Shows the exercise group markers for one page as the child views of a layer. Changing the page,
 * or setting it again after the layer was cleared, rebuilds the marker views from that page's
 * exercises, but only when the config flag is on. showGroup adds views of a chosen type from
 * either focus areas or exercises, and hideGroup removes them by view class. showQuizGroup and
 * lastQuizGroupType remember which type was last shown, so a Refresh event for this page can
 * reload the layer and show that type again. The layer registers with the event bus when attached
 * to a window and unregisters when detached, so only attached layers receive answer and refresh
 * events.
 */
package com.taldaro.coursebook.focus

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import app.event.QuizModels
import app.quiz.util.QuizUtils
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.viewer.ViewerConfig
import com.taldaro.viewer.layer.GroupLayer
import com.taldaro.viewer.quiz.group.ExerciseMarker
import com.taldaro.viewer.quiz.group.QuizGroupItem
import com.taldaro.viewer.util.BookContentCache
import com.squareup.otto.Subscribe
import lib.xmlparser.LObject
import org.apache.commons.lang3.ArrayUtils

/**
 * Layer containing exercise group markers
 */
class QuizGroupLayer(
    context: Context,
    attrs: AttributeSet?
) : GroupLayer(context, attrs) {

    /**
     * Shown flag per group type. A type that was never set reads as false through the default
     * passed to get.
     */
    private val showQuizGroup = SparseBooleanArray()
    /**
     * Stays -1 until showGroup runs. The flag for -1 reads false, so a refresh before then shows
     * nothing again.
     */
    private var lastQuizGroupType = -1

    override fun setPageIndex(index: Int) {
        // Skips the rebuild when the page is unchanged, unless the layer was cleared.
        if (pageIndex != index || isCleared) {
            super.setPageIndex(index)
            val pageNumber = pageNumber
            if (ViewerConfig.showExerciseGroups) {
                val items = BookContentCache.getExercises(pageNumber)
                // TYPE_MARKER markers are built from exercises, the same source showGroup uses
                // for TYPE_EXERCISE and TYPE_MARKER.
                addGroupViews(QuizGroupItem.TYPE_MARKER, items)
            }
        }
    }
    private fun addGroupViews(type: Int, groups: List<LObject?>?) {
        // A null or empty list adds nothing. Null entries inside a list are still passed to the
        // factory.
        if (groups.isNullOrEmpty()) return
        for (group in groups) {
            addView(QuizGroupItem.Factory.create(context, type, pageNumber, group))
        }
    }

    /**
     * Collects every ExerciseMarker child whose id matches, in child order. Other kinds of child
     * view are skipped.
     */
    override fun getGroups(exerciseId: String): List<ExerciseMarker> {
        val items = ArrayList<ExerciseMarker>()
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v !is ExerciseMarker) continue
            if (exerciseId == v.exerciseId) {
                items.add(v)
            }
        }
        return items
    }

    override fun checkGroup(exerciseId: String, order: Int): Boolean {
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v !is ExerciseMarker) continue
            // TextUtils.equals treats two nulls as equal, so a null id matches a marker whose id
            // is null.
            if (TextUtils.equals(exerciseId, v.exerciseId) && order == v.order) {
                return true
            }
        }
        return false
    }

    override fun hideGroup(type: Int) {
        showQuizGroup.put(type, false)
        val viewClass = QuizGroupItem.Factory.getViewClass(type)
        // Removes views by the class mapped from the type, not by the type itself.
        removeViewsOfClass(viewClass)
    }

    override fun showGroup(type: Int) {
        // Type 0 is built from focus areas, types 1 and 2 from exercises
        when (type) {
            QuizGroupItem.TYPE_FOCUS -> {
                addGroupViews(type, BookContentCache.getFocusAreas(pageNumber))
            }
            QuizGroupItem.TYPE_EXERCISE, QuizGroupItem.TYPE_MARKER -> {
                addGroupViews(type, BookContentCache.getExercises(pageNumber))
            }
        }
        // Set even for a type outside the when, which adds no views.
        lastQuizGroupType = type
        showQuizGroup.put(type, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the marker views draw outside this layer's bounds.
        setClipChildren(false)
        EventBusHolder.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    @Subscribe
    fun onQuizAnswered(event: QuizModels.Answered) {
        // Ignores answers on other pages. A quiz with no matching group item is skipped through
        // the safe call.
        if (pageNumber == event.quiz.pageNumber) {
            val quizGroupItem = QuizUtils.findGroupForQuiz(this, event.quiz)
            quizGroupItem?.updateIconVisibility()
        }
    }

    @Subscribe
    fun invalidateLayer(refresh: QuizModels.Refresh) {
        // Acts only when the refresh lists this page. reload runs first, then the last shown type
        // is added again if it is still flagged as shown.
        if (ArrayUtils.contains(refresh.pages, pageNumber)) {
            reload()
            if (showQuizGroup.get(lastQuizGroupType, false)) {
                showGroup(lastQuizGroupType)
            }
        }
    }
}
