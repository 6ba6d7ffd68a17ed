package com.fenvezo.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 布局填充
 * 优点：通过扩展函数，代码更加简洁
 */
fun Context.inflate(
    @LayoutRes layoutRes: Int
): View = LayoutInflater.from(
    this
).inflate(
    layoutRes,
    null
)

/**
 * With attachToRoot false, parent only supplies layout params and the inflated view is returned
 * unattached; with true, the parent is returned.
 */
fun Context.inflate(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup,
    attachToRoot:Boolean = false
): View = LayoutInflater.from(
    this
).inflate(
    layoutRes,
    parent,
    attachToRoot
)

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot:Boolean = false
) : View = context.inflate(
    layoutRes,
    this,
    attachToRoot
)

/**
 * T is chosen by the caller and must be the binding generated for layoutRes.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(
    @LayoutRes layoutRes: Int,
    attachToRoot:Boolean = false
) : T = context.layoutInflater().let {
    DataBindingUtil.inflate(it, layoutRes, this, attachToRoot)
}

/**
 * Inflates layoutRes with this group as parent (not attached) and returns what the caller asks
 * for: the layout's data binding when T is a binding, otherwise the inflated view.
 */
inline fun <reified T> ViewGroup.inflateAs(@LayoutRes layoutRes: Int): T =
    if (ViewDataBinding::class.java.isAssignableFrom(T::class.java)) {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutRes, this, false) as T
    } else {
        inflate(layoutRes) as T
    }

private fun Context.layoutInflater() : LayoutInflater =
    LayoutInflater.from(this)
