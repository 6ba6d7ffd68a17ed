/*
 * Adds a Context extension that casts the receiver to AppCompatActivity, so callers reach activity
 * methods directly.
 */
package app.context

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Context扩展工具类，提供Context到Activity的类型转换方法
 */
object ContextExtensions {
    /**
     * 将原始Context转换为Activity，可快速使用AppCompatActivity的方法。
     * @return AppCompatActivity
     * @throws ClassCastException 当Context不是AppCompatActivity时抛出异常
     */
    fun Context.toActivity(): AppCompatActivity {
        // An unchecked cast: any non-AppCompatActivity receiver fails here.
        return this as AppCompatActivity
    }
}
