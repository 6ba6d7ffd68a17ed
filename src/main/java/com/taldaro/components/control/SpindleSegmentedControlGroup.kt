/*
 * A ConstraintLayout that inflates a layout holding an indicator view and a LinearLayout, and
 * diverts every SpindleSegmentedControl child added to it into that LinearLayout with equal
 * weights. Once inflation finishes, the first segment becomes the checked one. When that segment
 * first has a nonzero size, the indicator is snapped onto it with a zero-length animation and
 * shown. Clicking another segment unchecks both segments, animates the indicator's width and x
 * position onto the clicked one, and only on animation end marks it checked and reports its id.
 * The shared checkedButton field is reassigned right after each click, so an animation's end
 * callback applies only if no later click has replaced it.
 */
package com.taldaro.components.control

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationBuilder
import core.animation.WidthAnimatorProvider
import core.animation.XPositionAnimatorProvider
import com.fenvezo.widget.listener.AnimatorEventListener
import com.taldaro.components.R

class SpindleSegmentedControlGroup(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Segments in the order they were added; the first one is the initial selection.
     */
    private val segmentedControls = mutableListOf<SpindleSegmentedControl>()
    private lateinit var segmentedControlIndicator: View
    private lateinit var radioGroupHolder: LinearLayout
    /**
     * Set in onFinishInflate; reading it earlier throws because it is lateinit.
     */
    private lateinit var checkedButton: SpindleSegmentedControl
    private var onCheckedChangeListener: (id: Int) -> Unit = {}

    init {
        val root =
            LayoutInflater.from(context).inflate(R.layout.spindle_segmented_control_group, this, true) as ConstraintLayout
        segmentedControlIndicator = root.findViewById<View>(R.id.segmented_control_indicator)!!
        radioGroupHolder = root.findViewById<LinearLayout>(R.id.radio_group_holder)!!
    }

    private fun addSegment(
        radioButton: SpindleSegmentedControl,
        index: Int,
        params: ViewGroup.LayoutParams
    ) {
        radioGroupHolder.addView(radioButton, index, params)
        // Width 0 with weight 1 makes all segments share the holder's width equally.
        val layoutParam = radioButton.layoutParams as LinearLayout.LayoutParams
        layoutParam.weight = 1f
        layoutParam.width = 0
        segmentedControls.add(radioButton)
        radioButton.setOnClickListener { onSegmentClicked(radioButton, it) }
    }

    private fun onSegmentClicked(radioButton: SpindleSegmentedControl, view: View) {
        // checkSegment must run before the reassignment, because it compares against the previous
        // checkedButton; in the other order it would see the click as already checked and return
        // early.
        checkSegment(radioButton)
        checkedButton = radioButton
    }

    private fun checkSegment(newlyCheckedButton: SpindleSegmentedControl) {
        if (isChecked(newlyCheckedButton)) {
            return
        }
        // Both segments show unchecked while the indicator moves.
        checkedButton.setCheckedState(false)
        newlyCheckedButton.setCheckedState(false)
        animateIndicator(segmentedControlIndicator, newlyCheckedButton) {
            // By now checkedButton has been set to this segment, unless a later click replaced it,
            // in which case this stale animation changes nothing.
            if (isChecked(newlyCheckedButton)) {
                newlyCheckedButton.setCheckedState(true)
                onCheckedChangeListener(newlyCheckedButton.id)
            }
        }
    }

    private fun observeIndicatorLayout() {
        checkedButton.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Skips layout passes that happen before the segment has a size, and unregisters
                // itself so the indicator is set up only once.
                if (right > 0 && bottom > 0) {
                    v.removeOnLayoutChangeListener(this)
                    setupAnimationButton {
                        segmentedControlIndicator.visibility = VISIBLE
                        checkedButton.setCheckedState(true)
                    }
                }
            }
        })
    }

    /**
     * Compares by equality against the current selection.
     */
    private fun isChecked(newlyCheckedButton: SpindleSegmentedControl): Boolean {
        return checkedButton == newlyCheckedButton
    }

    private fun animateIndicator(
        source: View,
        target: View,
        animDuration: Long = 240,
        onAnimationFinish: () -> Unit = {},
    ) {
        AnimationBuilder.Builder()
            .setDuration(animDuration)
            .setInterpolator(AccelerateInterpolator())
            .setProviders(
                WidthAnimatorProvider(source, target, animDuration),
                XPositionAnimatorProvider(
                    segmentedControlIndicator, source, target,
                    resources.getDimension(R.dimen.segmented_control_indicator_offset), animDuration
                )
            )
            .setListener(
                object : AnimatorEventListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationFinish()
                    }
                }
            )
            .build()
            .start()
    }

    /**
     * Passes 0 as the duration, so the indicator jumps onto checkedButton instead of sliding.
     */
    private fun setupAnimationButton(onAnimationFinish: () -> Unit = {}) = animateIndicator(
        segmentedControlIndicator,
        checkedButton,
        0
    ) {
        onAnimationFinish()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Children inflated from XML arrive here before onFinishInflate, so segments are collected
        // into the holder, and any other view goes to the ConstraintLayout itself.
        when (child) {
            is SpindleSegmentedControl -> addSegment(
                child,
                index, params
            )
            else -> super.addView(child, index, params)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // first() throws NoSuchElementException when no SpindleSegmentedControl child was added.
        checkedButton = segmentedControls.first()
        observeIndicatorLayout()
        // Sets the weight sum to the number of children, for example 3 segments gives weightSum 3
        // and each weight of 1 fills a third.
        radioGroupHolder.weightSum = radioGroupHolder.childCount.toFloat()
    }

    /**
     * Replaces any earlier listener; it receives the view id of the segment that became checked.
     */
    fun setOnCheckedChangedListener(onCheckedChangeListener: (id: Int) -> Unit = {}) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }
}
