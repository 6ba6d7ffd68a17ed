/*
 * Renders an HTML message into styled text, finds the first occurrence of a keyword in it and
 * makes that keyword clickable. One variant also places an icon just after the keyword. Both
 * install LinkMovementMethod, without which the TextView never forwards touches to ClickableSpan.
 */
package com.fenvezo.widget

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

/**
 * 文字Span工具类
 */
object SpanTextUtils {
    /**
     * 在TextView中显示一幅图标并设置点击事件
     * @param view 要显示的TextView
     * @param message TextView的字符串资源
     * @param spanTag 图标之前的关键字
     * @param drawable 图标
     * @param clickableSpan View点击的回调
     */
    @JvmStatic
    fun setImageSpan(
        view: TextView,
        message: String,
        spanTag: String,
        drawable: Drawable,
        clickableSpan: ClickableSpan?
    ) {
        val html = Html.fromHtml(message)
        // Matching runs on the rendered text with tags stripped. spanTag must occur there, because
        // indexOf gives -1 otherwise and that start is out of range for setSpan.
        val index = html.toString().indexOf(spanTag)
        // lastIndex is the exclusive end of the keyword.
        val lastIndex = index + spanTag.length
        val ssb = SpannableString(html)

        //图标
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan =
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
        // The icon covers the single character at lastIndex + 1 and skips the one at lastIndex.
        // For "Tap help ? now" with tag "help", lastIndex is 8 and the icon replaces "?" at index
        // 9. The message therefore needs two placeholder characters after the keyword.
        ssb.setSpan(imageSpan, lastIndex + 1, lastIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //利用ClickableSpan，可以定制点击文字的行为，点击范围包含关键字和图标
        //闭包：在闭包中，我们能够访问函数的外部或者上部作用域中的属性和方法。
        //而不需要将其定义在当前作用域中。这也是它被称作闭包的原因
        ssb.setSpan(object : ClickableSpan() {
            //处理点击文字的操作
            override fun onClick(widget: View) {
                // Only onClick is forwarded, so the keyword and icon get default link styling
                // rather than the drawing of the passed span. A null span makes the click do
                // nothing.
                clickableSpan?.onClick(widget)
            }
        }, index, lastIndex + 2, 0)

        view.text = ssb
        //必须设置，否则点击无反应
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置点击事件
     * @param view 显示的TextView
     * @param message 字符串资源
     * @param spanTag 字符串关键字
     * @param listener View点击事件监听
     */
    @JvmStatic
    fun setClickableSpan(
        view: TextView,
        message: String,
        spanTag: String,
        listener: View.OnClickListener?
    ) {
        val html = Html.fromHtml(message)
        val index = html.toString().indexOf(spanTag)
        val lastIndex = index + spanTag.length
        val ssb = SpannableString(html)
        //利用ClickableSpan，可以定制点击文字的行为
        //闭包：在闭包中，我们能够访问函数的外部或者上部作用域中的属性和方法。
        //而不需要将其定义在当前作用域中。这也是它被称作闭包的原因
        ssb.setSpan(object : ClickableSpan() {
            //处理点击文字的操作
            override fun onClick(widget: View) {
                // With a null listener the keyword still looks like a link but clicking it does
                // nothing.
                listener?.onClick(widget)
            }
        }, index, lastIndex, 0)
        view.text = ssb
        //必须设置，否则点击无反应
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
