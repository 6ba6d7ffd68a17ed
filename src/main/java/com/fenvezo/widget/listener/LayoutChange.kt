package com.fenvezo.widget.listener

import android.view.View

/**
 * View의 레이아웃이 [변경된 직후 시점]에 동작하는 리스너
 *
 * @param layoutChangeCondition 레이아웃이 변경됨을 정의 할 때 사용한다.
 * @param listener 레이아웃이 변경된 직후 시점에 실행된다.
 *
 */
inline fun View.doOnLayoutChange(
    layoutChangeCondition: LayoutCondition = LayoutCondition.WIDTH,
    crossinline listener: () -> Unit,
) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Passes that fail the condition keep the listener attached. The first pass that meets
            // it runs the listener once and then detaches it.
            if (isConditionMet()) {
                listener()
                removeOnLayoutChangeListener(this)
            }
        }

        private inline fun isConditionMet(): Boolean =
            when (layoutChangeCondition) {
                // A view laid out at zero width never fires under WIDTH.
                LayoutCondition.WIDTH -> this@doOnLayoutChange.width != 0
                LayoutCondition.LAID_OUT -> this@doOnLayoutChange.isLaidOut
            }
    })
}
