package com.jallelin.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.jallelin.component.databinding.LottieAltBinding

/**
 * Square popup that plays an animation and dismisses itself when it ends.
 */
class AnchoredPopup(context: Context) : PopupWindow() {
    private val binding = LottieAltBinding.inflate(LayoutInflater.from(context))

    init {
        val size = app.resources3.ResourceAccessor.getDimension(context, R.dimen.popup_size).toInt()
        // Close the popup once the animation has played.
        binding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }
        })

        // Width and height both take the same size, so the popup is square.
        width = size
        height = size
        contentView = binding.root
    }

    /**
     * Each offset from the anchor's position in its window is half the size difference, rounded
     * toward zero: a 200x100 anchor with a 64px popup gives x=68, y=18 past the anchor's corner.
     */
    fun showAnchoredTo(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        showAtLocation(anchor, Gravity.TOP or Gravity.START,
            location[0] + anchor.width / 2 - width / 2, location[1] + anchor.height / 2 - height / 2)
    }
}
