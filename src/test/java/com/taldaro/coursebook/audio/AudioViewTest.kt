/*
 * Robolectric tests of the coursebook's audio bar: playPageAudio opens book b0001, clicks the
 * LayerButton whose LObject tag is named "audio" and returns the activity, the AudioView and its
 * binding. Playback state is read from the activity-scoped AudioViewModel while the looper clock
 * is advanced in steps with idle. The tests cover rewind, a loop set by two clicks and cleared by
 * a third, a speed step, and that a second tap on the hotspot creates a new player that keeps the
 * chosen speed.
 */
package com.taldaro.coursebook.audio

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.taldaro.coursebook.CoursebookActivity
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.databinding.AudioPlayerBinding
import com.taldaro.viewer.layer.LayerButton
import lib.xmlparser.LObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** In-page audio: a page's audio hotspot plays its clip in the reader's audio bar. */
@RunWith(RobolectricTestRunner::class)
class AudioViewTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Advances the main looper's clock by ms and runs whatever becomes due, which moves the
     * player's reported position forward.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the book and taps page 1's audio hotspot; returns the reader, its audio bar and the bar's controls. */
    private fun playPageAudio(): Triple<CoursebookActivity, AudioView, AudioPlayerBinding> {
        val book = openCoursebook(context)
        // The cast throws if a LayerButton's tag is not an LObject, and first throws if no hotspot
        // is named "audio".
        val hotspot = findAll(book.window.decorView, LayerButton::class.java).first { (it.tag as LObject).name == "audio" }
        hotspot.performClick()
        idle(10)
        val bar = findAll(book.window.decorView, AudioView::class.java).first()
        // The bar's controls are the data binding attached to its first child.
        return Triple(book, bar, DataBindingUtil.getBinding(bar.getChildAt(0))!!)
    }

    /**
     * The same AudioViewModel for every call on one activity, so values read here are the ones the
     * bar's buttons change.
     */
    private fun model(book: CoursebookActivity) = ViewModelProvider(book)[AudioViewModel::class.java]

    @Test
    fun aPageAudioPlaysAndRewinds() {
        val (book, bar, controls) = playPageAudio()
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(model(book).getPlaying().value)

        idle(300)
        // After 300 ms of looper time the position must be at least 250, a margin below 300.
        assertTrue(model(book).getCurrentPosition().value >= 250)
        controls.closeButton.performClick()   // rewind: 10 s back, not before the start
        idle(40)
        // From about 300 ms, ten seconds back clamps to the start, so after another 40 ms the
        // position is under 100.
        assertTrue(model(book).getCurrentPosition().value < 100)
    }

    @Test
    fun theLoopStaysBetweenItsMarksAndASpeedStepIsChosen() {
        val (book, _, controls) = playPageAudio()
        val audio = model(book)
        idle(100)
        // The first click marks the loop start at about 100 ms and the second, about 100 ms later,
        // marks its end.
        controls.speedButton.performClick()   // loop start
        idle(100)
        controls.speedButton.performClick()   // loop end
        idle(10)
        val start = audio.getLoopStart().value
        val end = audio.getLoopEnd().value
        // start in 1 until end means the start is above zero and below the end.
        assertTrue("$start < $end", start in 1 until end)
        // Past the end the clip goes back to the start; without the loop it would be near 600 ms.
        idle(400)
        assertTrue(audio.getPlaying().value)
        // The 40 ms past the end allows for the clip running a little beyond the mark before it
        // jumps back.
        assertTrue(audio.getCurrentPosition().value in start..end + 40)
        controls.speedButton.performClick()   // loop cleared
        idle(10)
        // A loop end of 0 means no loop is set.
        assertEquals(0L, audio.getLoopEnd().value)

        controls.shareButton.performClick()
        idle(10)
        assertTrue(controls.shareButton.isSelected)
        // One click on shareButton selects it and steps the speed to 1.25.
        assertEquals(1.25f, audio.getPlaybackSpeed().value)
    }

    @Test
    fun aChosenSpeedCarriesOverToTheNextClip() {
        val (book, _, controls) = playPageAudio()
        // mediaPlayer is private, so it is read by reflection to compare the player before and
        // after the second tap.
        val playerField = AudioViewModel::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        val first = playerField.get(model(book))
        controls.shareButton.performClick()   // 1.25
        idle(10)
        // The hotspot again: a new player, which takes the chosen speed.
        findAll(book.window.decorView, LayerButton::class.java).first { (it.tag as LObject).name == "audio" }.performClick()
        idle(10)
        val player = playerField.get(model(book)) as androidx.media3.exoplayer.ExoPlayer
        // Identity comparison: the second tap must have built a different player object.
        assertTrue(player !== first)
        assertEquals(1.25f, player.playbackParameters.speed)
        assertTrue(controls.shareButton.isSelected)
    }
}
