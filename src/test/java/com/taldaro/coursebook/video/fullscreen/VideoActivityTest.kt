/*
 * Follows a page video from the reader into VideoActivity and back. The test turns to the second
 * page, taps the layer button tagged video and then the inline player's full-screen button, which
 * starts VideoActivity for a result with the video's path. That activity is built from the
 * recorded intent and closed with its back button. Its result is then handed back to the reader,
 * after which the inline player is hidden.
 */
package com.taldaro.coursebook.video.fullscreen

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.databinding.VideoFullscreenBinding
import com.taldaro.coursebook.databinding.VideoPlayerBinding
import com.taldaro.coursebook.video.VideoView
import com.taldaro.viewer.layer.LayerButton
import lib.xmlparser.LObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Full-screen video: a page's video plays in the reader, opens full screen, and closing it ends it. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPageVideoOpensFullScreenAndClosesFromThere() {
        val book = openCoursebook(context)
        findAll(book.window.decorView, ViewPager::class.java).first().currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // Each LayerButton's tag holds an LObject parsed from the page, and the one named video
        // starts the inline player. The unchecked cast throws if any LayerButton before it has a
        // tag of another type.
        findAll(book.window.decorView, LayerButton::class.java).first { (it.tag as LObject).name == "video" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val inline = findAll(book.window.decorView, VideoView::class.java).first()
        assertEquals(View.VISIBLE, inline.visibility)

        DataBindingUtil.getBinding<VideoPlayerBinding>(inline.getChildAt(0))!!.fullscreenButton.performClick()
        // nextStartedActivityForResult keeps the intent along with the request, so the same intent
        // can be paired with the result below.
        val request = shadowOf(book).nextStartedActivityForResult
        assertEquals(VideoActivity::class.java.name, request.intent.component?.className)
        assertTrue(request.intent.getStringExtra("videoPath")!!.endsWith("resource/v_0001.mp4"))

        val full = Robolectric.buildActivity(VideoActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The full-screen layout's binding is found by scanning every view for one that has a
        // VideoFullscreenBinding.
        DataBindingUtil.getBinding<VideoFullscreenBinding>(findAll(full.window.decorView, View::class.java)
            .first { DataBindingUtil.getBinding<VideoFullscreenBinding>(it) != null })!!.backButton.performClick()
        assertTrue(full.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(full).resultCode)
        assertTrue(shadowOf(full).resultIntent.getBooleanExtra("close", false))

        // Robolectric does not deliver activity results by itself. receiveResult hands the reader
        // the OK code and the close flag, as onActivityResult would.
        shadowOf(book).receiveResult(request.intent, shadowOf(full).resultCode, shadowOf(full).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, inline.visibility)
    }
}
