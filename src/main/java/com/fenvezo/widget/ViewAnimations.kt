/*
 * Plays a view animation loaded from a resource, with an optional listener, on any view. It also
 * starts the frame animation of an ImageView whose drawable is an AnimationDrawable.
 */
package com.fenvezo.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.AnimRes
import com.fenvezo.widget.listener.ViewAnimationListener

/**
 * 视图动画工具类
 */
object ViewAnimations {
    /**
     * 加载动画资源并在视图上播放
     * @param context 上下文
     * @param view 播放动画的视图
     * @param animationId 动画资源id
     * @param listener 动画监听，可为空
     */
    @JvmOverloads
    @JvmStatic
    fun startAnimationWithListener(
        context: Context,
        view: View,
        @AnimRes animationId: Int,
        listener: ViewAnimationListener? = null
    ){
        // The context is needed only to load the resource. Inside apply, this refers to the
        // context, and in the inner apply it refers to the Animation.
        context.apply {
            val animation = AnimationUtils.loadAnimation(this, animationId).apply {
                // A null listener is passed through as-is.
                this.setAnimationListener(listener)
            }
            view.startAnimation(animation)
        }
    }

    /**
     * 启动播放瞬时变化的图形
     * @param view 视图ImageView
     */
    @JvmStatic
    fun startDrawableAnimation(view: ImageView) {
        // A null drawable or any other kind of drawable leaves the view unchanged.
        when(val drawable = view.drawable) {
            is AnimationDrawable -> drawable.start()
        }
    }
}
