package com.fenvalio.words

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.AppNavigator
import com.taldaro.viewer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend

/**
 * The vocabulary: a word looked up in a book is added, the drawer's word list shows it, its detail
 * memorizes it and deletes it, all kept by the server; the list underneath follows both.
 */
@RunWith(RobolectricTestRunner::class)
class WordActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aWordAddedFromABookIsListedMemorizedAndDeleted() {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity

        // Reading a book, the viewer's word searcher opens the detail on a lookup, whose add button
        // saves the word.
        com.taldaro.viewer.ViewerConstants.contentUid = "b0001"
        launcher.IntentLauncher.launchDictionary(login, "kite", com.taldaro.viewer.ViewerConstants.SOURCE_SEARCHER, true)
        val lookup = shadowOf(login).nextStartedActivity
        val searched = Robolectric.buildActivity(WordDetailActivity::class.java, lookup).setup().get()
        searched.findViewById<View>(R.id.word_detail_add)!!.performClick()
        Backend.await("word added") { searched.isFinishing }

        AppNavigator.openVocabulary(login)
        val list = openList(shadowOf(login).nextStartedActivity)
        Backend.await("word list") { list.adapter?.itemCount == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("kite", (row as TextView).text.toString())

        row.performClick()
        val detail = Robolectric.buildActivity(WordDetailActivity::class.java,
            shadowOf(list.context as Activity).nextStartedActivity).setup().get()
        val memorize = detail.findViewById<View>(R.id.word_detail_memorize)!!
        assertTrue(!memorize.isSelected)
        memorize.performClick()
        assertTrue(memorize.isSelected)

        // Back on the list (shown again), the word is under "got it", as the server keeps it.
        list.rootView.findViewById<View>(R.id.words_got_it)!!.performClick()
        assertEquals(0, list.adapter?.itemCount)
        shown.pause().stop().restart().start().resume()
        Backend.await("memorized word") { list.adapter?.itemCount == 1 }
        list.rootView.findViewById<View>(R.id.words_not_yet)!!.performClick()
        assertEquals(0, list.adapter?.itemCount)

        // Deleted on its detail, the word leaves the list when it shows again.
        list.rootView.findViewById<View>(R.id.words_all)!!.performClick()
        assertEquals(1, list.adapter?.itemCount)
        detail.findViewById<View>(R.id.word_detail_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.await("word deleted") { detail.isFinishing }
        shown.pause().stop().restart().start().resume()
        Backend.await("emptied list") { list.adapter?.itemCount == 0 }
    }

    /** The last list opened. */
    private lateinit var shown: ActivityController<WordActivity>

    private fun openList(intent: Intent): RecyclerView {
        assertEquals(WordActivity::class.java.name, intent.component?.className)
        shown = Robolectric.buildActivity(WordActivity::class.java, intent).setup()
        return Backend.findList(shown.get().window.decorView)!!
    }
}
