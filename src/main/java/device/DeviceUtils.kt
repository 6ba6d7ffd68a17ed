package device

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import kotlin.math.sqrt

object DeviceUtils {

    /** A tablet is a device whose smallest screen side is at least 600 dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isPhone(context: Context): Boolean = !isTablet(context)

    @JvmStatic
    fun isMobile(context: Context): Boolean = !isTablet(context)

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    @JvmStatic
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        getOrientation(context) == Configuration.ORIENTATION_PORTRAIT

    /** Locks the activity to the given Configuration orientation (1 portrait, 2 landscape); other values unlock it. */
    @JvmStatic
    fun setOrientation(activity: Activity, orientation: Int) {
        activity.requestedOrientation = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    // Window size classes: compact width below 600 dp, wide (expanded) from 840 dp,
    // small (compact) height below 480 dp.
    @JvmStatic
    fun isCompactScreen(context: Context): Boolean = context.resources.configuration.screenWidthDp < 600

    @JvmStatic
    fun isNarrowScreen(context: Context): Boolean = isCompactScreen(context)

    @JvmStatic
    fun isWideScreen(context: Context): Boolean = context.resources.configuration.screenWidthDp >= 840

    @JvmStatic
    fun isSmallScreen(context: Context): Boolean = context.resources.configuration.screenHeightDp < 480

    /** Full size of the display, system bars included. */
    @Suppress("DEPRECATION")
    private fun realMetrics(windowManager: WindowManager): DisplayMetrics =
        DisplayMetrics().also { windowManager.defaultDisplay.getRealMetrics(it) }

    private fun realMetrics(context: Context): DisplayMetrics {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (wm != null) realMetrics(wm) else context.resources.displayMetrics
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = realMetrics(context).widthPixels

    @JvmStatic
    fun getScreenWidth(window: Window): Int = realMetrics(window.windowManager).widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = realMetrics(context).heightPixels

    /** Diagonal of the screen in inches. */
    @JvmStatic
    fun getScreenInches(): Double {
        val metrics = Resources.getSystem().displayMetrics
        val w = metrics.widthPixels / metrics.xdpi.toDouble()
        val h = metrics.heightPixels / metrics.ydpi.toDouble()
        return sqrt(w * w + h * h)
    }

    /** Height a page has when it fills the display from top to bottom. */
    @JvmStatic
    fun getPageHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Height of the window the activity has, which is less than the screen in split-screen mode. */
    @JvmStatic
    fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun isSplitWindow(activity: Activity): Boolean = activity.isInMultiWindowMode

    /** Height of the part of the activity's window left visible (above the keyboard, below the status bar). */
    @JvmStatic
    fun getVisibleHeight(context: Context): Int {
        val activity = context as? Activity ?: return getScreenHeight(context)
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.height()
    }

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    /** The view's width, measured unconstrained when it has not been laid out yet. */
    @JvmStatic
    fun getViewWidth(context: Context, view: View): Int {
        if (view.width > 0) return view.width
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredWidth
    }

    /**
     * Prepares a viewer activity for the viewer's activity mode: the mode is the orientation the
     * viewer is locked to (1 portrait, 2 landscape, other values follow the device).
     */
    @JvmStatic
    fun setupActivity(activity: Activity, mode: Int) {
        setOrientation(activity, mode)
    }

    /** The app's heap limit in megabytes (ActivityManager.memoryClass). */
    @JvmStatic
    fun getHeapSize(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).memoryClass

    @JvmStatic
    fun screenWidthDp(context: Context): Int = context.resources.configuration.screenWidthDp

    /**
     * Whether the device keeps pen drawings that a reader can remove: drawing with the pen is
     * offered on tablets, so only they hold drawings.
     */
    @JvmStatic
    fun canRemoveDrawing(context: Context): Boolean = isTablet(context)

    /** Fixed width of the read-aloud panel on tablets in portrait (dimen read_panel_width). */
    @JvmStatic
    fun getPanelWidth(context: Context): Int =
        context.resources.getDimensionPixelSize(com.taldaro.orc.R.dimen.read_panel_width)
}
