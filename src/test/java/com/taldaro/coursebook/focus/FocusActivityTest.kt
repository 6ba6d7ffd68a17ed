/*
 * Robolectric test of focus mode: book c0001 is opened, its first FocusItem is clicked, and the
 * recorded intent with the Focus action is used to build FocusActivity. The crop slider must hold
 * one item, whose ImageView shows a bitmap cut to the focus area's size with one ExerciseMarker,
 * and the first image button finishes the activity. The BackendServer runs in setUp and tearDown
 * because openCoursebook downloads the book from it.
 */
package com.taldaro.coursebook.focus

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.R
import com.taldaro.viewer.focus.CropSlider
import com.taldaro.viewer.quiz.group.ExerciseMarker
import com.taldaro.viewer.quiz.group.FocusItem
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

/** Focus mode: the marker of a page's focus area opens FocusActivity on that area of the page, with the group's quiz markers. */
@RunWith(RobolectricTestRunner::class)
class FocusActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFocusMarkerOpensItsAreaCropped() {
        // Book c0001, not the default b0001, is the one with a focus area.
        val reader = openCoursebook(context, "c0001")
        findAll(reader.window.decorView, FocusItem::class.java).first().performClick()
        // The click only records the start; nextStartedActivity takes that intent so the activity
        // can be built from it.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals("spindle.intent.action.Focus", intent.action)

        val focus = Robolectric.buildActivity(FocusActivity::class.java, intent).setup().get()
        // Runs the slider's posted work so its pages exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val slider = focus.findViewById<CropSlider>(R.id.crop_slider)!!
        // One slider page for the single focus area.
        assertEquals(1, slider.adapter!!.count)
        // The seed's focus area, 576 x 448 at (96, 160) of page 1, cut from the page image.
        val crop = (findAll(slider, ImageView::class.java).first().drawable as BitmapDrawable).bitmap
        assertEquals(listOf(576, 448), listOf(crop.width, crop.height))
        // One quiz marker placed over the cropped area.
        assertEquals(1, findAll(slider, ExerciseMarker::class.java).size)
        focus.findViewById<View>(R.id.image_button_first)!!.performClick()
        // image_button_first closes the screen, so the activity is finishing right after the
        // click.
        assertTrue(focus.isFinishing)
    }
}
