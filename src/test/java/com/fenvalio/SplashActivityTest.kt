/*
 * Robolectric tests of the splash screen: after a two-second delay it starts the bookshelf and
 * finishes, and when a path from root_path_list exists it shows a blocking dialog instead. The
 * main looper is advanced with idleFor, so the delay is tested without real waiting.
 */
package com.fenvalio

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AppCompatActivity
import com.taldaro.orc.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun opensTheMainScreenAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        // At 1.9 s nothing has started, so the hand-off is not early; 0.2 s more passes the
        // two-second mark.
        looper.idleFor(Duration.ofMillis(1_900))
        assertNull(shadowOf(splash).nextStartedActivity)

        looper.idleFor(Duration.ofMillis(200))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("com.fenvalio.bookshelf.BookshelfActivity", next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aRootFileShowsTheBlockingDialogAndSchedulesNothing() {
        // A file that exists stands in for a root file: the list read is the app's, with it added last.
        val rootFile = File.createTempFile("root", "su").apply { deleteOnExit() }
        // Built but not yet set up, so the resources can be swapped before onCreate reads the path
        // list.
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        val splash = controller.get()
        val real = splash.applicationContext.resources
        // Only root_path_list is changed, to the real list plus the temp file; every other lookup
        // goes to the real resources.
        val rooted = object : Resources(real.assets, real.displayMetrics, real.configuration) {
            override fun getStringArray(id: Int): Array<String> =
                if (id == R.array.root_path_list) real.getStringArray(id) + rootFile.path else super.getStringArray(id)
        }
        // getResources reads AppCompatActivity's private mResources field, so setting it by
        // reflection makes the activity use the wrapped copy.
        AppCompatActivity::class.java.getDeclaredField("mResources").apply { isAccessible = true }.set(splash, rooted)
        controller.setup()

        // Five seconds is well past the delay, so no started activity means the hand-off was never
        // scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(splash).nextStartedActivity)

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The dialog cannot be cancelled, so its positive button is the only way out, and that
        // button finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(splash.isFinishing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }
}
