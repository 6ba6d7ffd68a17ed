/*
 * Provides stateless helpers that read or change an Android window's system bars: the action,
 * status and navigation bar heights, hiding the bars, light status icons, status bar color and
 * window flags. Each call works on the Context, Activity, Dialog or Window it is given.
 * hideSystemBars and isImmersiveActivity branch on the same API level, so the immersive check
 * reads the signal that the hide path leaves. The navigation bar height falls back from a system
 * dimension to a minimum that depends on device type.
 */
package app.coreutils2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.annotation.ColorInt
import device.DeviceUtils
import app.resources3.DimensionUtils

/**
 * 集中管理系统栏（状态栏、导航栏、ActionBar 等）相关的工具函数。
 */
@Suppress("unused")
object SystemUiUtils {

    /**
     * Resolves the theme's actionBarSize attribute and converts it to whole pixels with the
     * current display metrics; the result is 0 when the theme does not define the attribute.
     */
    object ActionBarHelper {
        @JvmStatic
        fun getActionBarHeight(context: Context): Int {
            val typedValue = TypedValue()
            val hasValue = context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            return if (hasValue) {
                TypedValue.complexToDimensionPixelOffset(
                    typedValue.data,
                    context.resources.displayMetrics
                )
            } else {
                0
            }
        }
    }

    /**
     * These are member extensions on a nullable Window, so callers need this object in scope, for
     * example through with(WindowFlagHelper). Both return null for a null window and Unit
     * otherwise.
     */
    object WindowFlagHelper {
        // 设置窗口不可获取焦点并隐藏系统栏
        fun Window?.enableNotFocusableImmersive(): Unit? =
            this?.let {
                // Passing the flag as both value and mask sets only this bit and leaves the other
                // window flags unchanged.
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                ImmersiveModeHelper.hideSystemBars(it)
            }

        // 清除窗口的不可获取焦点标志
        fun Window?.disableNotFocusable(): Unit? =
            this?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    object ImmersiveModeHelper {
        @JvmStatic
        fun hideSystemBarsForActivity(activity: Activity) {
            hideSystemBars(activity.window)
        }

        @JvmStatic
        fun hideSystemBarsForDialog(dialog: Dialog) {
            hideSystemBars(dialog.window)
        }

        @JvmStatic
        fun hideSystemBars(window: Window?) {
            // SDK_INT above Q means API 30 or newer, which uses the insets controller; API 29 and
            // below use the visibility flags.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // With this behavior a swipe shows the bars only for a short time. If no
                // controller is returned, nothing changes.
                ViewCompat.getWindowInsetsController(window!!.decorView)?.let { controller ->
                    controller.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                }
            } else {
                // The assignment replaces every existing visibility flag, so a light status bar
                // flag set earlier is dropped. Right after this call, the value equals the exact
                // set that isImmersiveActivity expects.
                @Suppress("DEPRECATION")
                window?.decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
            }
        }

        @JvmStatic
        fun isImmersiveActivity(activity: Activity): Boolean {
            val decorView = activity.window.decorView
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // hideSystemBars sets no visibility flags on this path, so inset visibility is read.
                val insets = ViewCompat.getRootWindowInsets(decorView) ?: return false
                return !insets.isVisible(WindowInsetsCompat.Type.statusBars()) &&
                        !insets.isVisible(WindowInsetsCompat.Type.navigationBars())
            }
            // This needs an exact match, with or without the layout-stable flag, so any other
            // extra flag, such as a light status bar, makes it false.
            val immersiveFlags = (
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
            val visibility = decorView.systemUiVisibility
            return visibility == immersiveFlags ||
                    visibility == (immersiveFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }

        /**
         * The context must be an Activity; for any other Context the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun isImmersiveContext(context: Context): Boolean = isImmersiveActivity(context as Activity)
    }

    object NavigationBarHelper {
        /**
         * These fallback heights in dp apply only when the system dimension yields 0 but a bar is
         * detected.
         */
        private const val MIN_NAVIGATION_BAR_HEIGHT_TABLET_DP = 48
        private const val MIN_NAVIGATION_BAR_HEIGHT_PHONE_DP = 42

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            var navigationBarHeight = 0
            val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            // The system navigation_bar_height dimension is read only when the device lacks a
            // hardware Home or Back key. getIdentifier returns 0 for an unknown name, and then the
            // height stays 0.
            if (!hasHomeKey || !hasBackKey) {
                val resourceId = context.resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
                if (resourceId > 0) {
                    navigationBarHeight = context.resources.getDimensionPixelSize(resourceId)
                }
            }
            // For example, a phone with both hardware keys and a detected software bar skips the
            // lookup and gets 42 dp converted to pixels; with no detected bar the result is 0.
            // This step casts the context to Activity.
            if (navigationBarHeight == 0 && ScreenHelper.hasNavigationBar(context)) {
                navigationBarHeight = getMinNavigationBarHeight(context)
            }
            return navigationBarHeight
        }

        @JvmStatic
        fun getMinNavigationBarHeight(context: Context): Int {
            val isTablet = DeviceUtils.isTablet(context)
            return if (isTablet) {
                DimensionUtils.dpToPx(context, MIN_NAVIGATION_BAR_HEIGHT_TABLET_DP)
            } else {
                DimensionUtils.dpToPx(context, MIN_NAVIGATION_BAR_HEIGHT_PHONE_DP)
            }
        }
    }

    /**
     * Both checks compare the real display size with the size available to the app, and both need
     * an Activity context for its window manager.
     */
    object ScreenHelper {
        @JvmStatic
        fun hasNavigationBar(context: Context): Boolean {
            val display = (context as Activity).windowManager.defaultDisplay
            val fullMetrics = DisplayMetrics()
            display.getRealMetrics(fullMetrics)
            val realHeight = fullMetrics.heightPixels
            val realWidth = fullMetrics.widthPixels

            val availMetrics = DisplayMetrics()
            display.getMetrics(availMetrics)
            val displayHeight = availMetrics.heightPixels
            val displayWidth = availMetrics.widthPixels

            // A gap on either axis counts. A real size of 1080x2400 against an available 1080x2274
            // gives true, and so does a width-only gap when the bar sits at the side.
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        }

        @JvmStatic
        fun hasBottomNavigationBar(context: Context): Boolean {
            val display = (context as Activity).windowManager.defaultDisplay
            val fullMetrics = DisplayMetrics()
            display.getRealMetrics(fullMetrics)
            val realHeight = fullMetrics.heightPixels

            val availMetrics = DisplayMetrics()
            display.getMetrics(availMetrics)
            val displayHeight = availMetrics.heightPixels

            // Only height is compared, so a side bar in landscape, which shrinks only the width,
            // gives false.
            return realHeight - displayHeight > 0
        }
    }

    object StatusBarHelper {
        @JvmStatic
        fun toggleLightStatusBar(activity: Activity) {
            val decorView = activity.window.decorView
            // XOR flips only the light status bar bit and leaves the other visibility flags as
            // they were, so two calls restore the starting state.
            decorView.systemUiVisibility = decorView.systemUiVisibility xor
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val resourceId = context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        /**
         * Only an Activity context has an effect; other contexts are ignored without error.
         */
        @JvmStatic
        fun setStatusBarColor(context: Context, @ColorInt color: Int) {
            (context as? Activity)?.let { activity ->
                activity.window.apply {
                    // The window must draw system bar backgrounds for statusBarColor to take
                    // effect.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = color
                }
            }
        }

        @JvmStatic
        fun setLightStatusBar(activity: Activity) {
            val decorView = activity.window.decorView
            // OR keeps the bit set, so repeated calls change nothing, unlike toggleLightStatusBar.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        /**
         * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content can sit
         * under the status bar. The context must be an Activity.
         */
        @JvmStatic
        fun extendLayoutIntoStatusBar(context: Context) {
            (context as Activity).window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }
}
