/*
 * Follows the app's chain of screens under Robolectric: it starts from the launcher intent, sets
 * up that activity, saves it with save, then follows the intent that activity started. The loop
 * stops after ten screens, at an intent with no explicit class, at a class that is missing or
 * throws while starting, or when no activity was started. Each PNG name starts with the screen's
 * position in the chain.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the program as Android would - the manifest's Application, then
 * the launcher activity, then each screen it opens - printing each screen and saving a PNG of it
 * under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        // The cap of 10 keeps two screens that open each other from looping without end.
        while (intent != null && count < 10) {
            // An implicit intent has no component, so it ends the chain here.
            val name = intent.component?.className ?: break
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("Next screen $name is not in the build yet")
                break
            }
            val activity = try {
                Robolectric.buildActivity(type, intent).setup().get()
            } catch (e: RuntimeException) {
                println("Next screen $name can't start yet: ${e.message}")
                break
            }
            count++
            save(activity.window.decorView, "$count-${type.simpleName}")
            println("Screen $count: ${type.name} (${activity.title})")
            // Advancing the paused main looper by 3 seconds of simulated time lets delayed posts
            // run, such as a dialog being shown or the next screen being started, before both are
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                save(dialog.window!!.decorView, "$count-${type.simpleName}-dialog")
                println("Dialog on ${type.simpleName} is showing")
            }
            // This takes the started intent off the shadow's queue, and null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun save(view: View, name: String) {
        // A view that has not been laid out reports 0, and createBitmap rejects a size of 0, so
        // 480x800 is used in its place.
        val width = view.width.takeIf { it > 0 } ?: 480
        val height = view.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
