/*
 * Saves a word for book b0001 straight through the backend's HTTP endpoint, opens the book's note
 * through ViewerLauncher, and walks three tabs: keywords on the first view, an empty recordings
 * view, then the saved word. The lists fill asynchronously, so the test polls until both have
 * adapters before it reads any text.
 */
package com.fenvalio.note

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.ViewerLauncher
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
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
import session.UserSession
import testing.Backend
import java.net.HttpURLConnection
import java.net.URL

/** A book's note, from the stage chooser: the book, its keywords, no recordings yet, and the words saved from it. */
@RunWith(RobolectricTestRunner::class)
class NoteActivityTest {

    /**
     * Assigned in setUp and stopped in tearDown for each test.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theNoteShowsTheBooksKeywordsRecordingsAndWords() {
        val login = Backend.signIn()
        // Pops the shelf the sign-in started, so the next started activity is the note.
        shadowOf(login).nextStartedActivity
        // Saved before the note opens, so the words list loads it.
        saveWord("kite", "b0001")

        ViewerLauncher.openReadNote(login, "b0001", null)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(NoteActivity::class.java.name, next.component?.className)
        val note = Robolectric.buildActivity(NoteActivity::class.java, next).setup().get()
        val keywords = note.findViewById<RecyclerView>(R.id.note_keywords)!!
        val words = note.findViewById<RecyclerView>(R.id.note_words)!!
        // Both adapters are set once their loads finish; the title check and the text reads come
        // after this.
        Backend.await("keywords and words") { keywords.adapter != null && words.adapter != null }
        assertEquals("The Little Red Kite", note.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Layout binds the rows so Backend.texts can read them; a RecyclerView that was never laid
        // out has no children.
        keywords.measure(0, 0); keywords.layout(0, 0, 1000, 2000)
        assertTrue(Backend.texts(keywords).toString(), Backend.texts(keywords).containsAll(listOf("kite", "wind")))

        note.findViewById<View>(R.id.note_tab_recordings)!!.performClick()
        // No recording was made in this test, so the recordings tab shows its empty view.
        assertEquals(View.VISIBLE, note.findViewById<View>(R.id.record_empty)!!.visibility)

        note.findViewById<View>(R.id.note_tab_words)!!.performClick()
        // The words list is checked as visible on its tab before its rows are laid out and read.
        assertEquals(View.VISIBLE, words.visibility)
        words.measure(0, 0); words.layout(0, 0, 1000, 2000)
        assertTrue(Backend.texts(words).toString(), Backend.texts(words).contains("kite"))
    }

    /** A word saved while reading the book, as the viewer's word popup saves it. */
    private fun saveWord(word: String, bid: String) {
        val key = UserSession.get(RuntimeEnvironment.getApplication(), "access_key")
        // Word and book id go into the query string as they are, without encoding.
        val call = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/words/add?word=$word&bid=$bid").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("accessKey", key)
        // Reading responseCode sends the POST; any status other than 200 fails the test.
        assertEquals(200, call.responseCode)
    }
}
