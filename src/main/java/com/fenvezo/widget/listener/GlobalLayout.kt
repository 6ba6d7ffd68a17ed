package com.fenvezo.widget.listener

import android.view.View
import android.view.ViewTreeObserver

/**
 * View의 레이아웃이 [변경된 직후 시점]에 동작하는 리스너
 *
 * @param layoutChangeCondition 레이아웃이 변경됨을 정의 할 때 사용한다.
 * @param listener 레이아웃이 변경된 직후 시점에 실행된다.
 */
inline fun View.doOnGlobalLayout(
    layoutChangeCondition: LayoutCondition = LayoutCondition.WIDTH,
    crossinline listener: () -> Unit,
) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (!viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }

            // Layout passes that fail the condition are ignored and the listener stays registered.
            // Once the condition holds, the listener runs one time and is removed.
            if (isConditionMet()) {
                listener()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        private inline fun isConditionMet(): Boolean =
            when (layoutChangeCondition) {
                // With WIDTH, a view that keeps a zero width never triggers the listener.
                LayoutCondition.WIDTH -> this@doOnGlobalLayout.width != 0
                LayoutCondition.LAID_OUT -> this@doOnGlobalLayout.isLaidOut
            }
    })
}
