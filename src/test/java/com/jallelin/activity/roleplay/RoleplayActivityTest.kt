package com.jallelin.activity.roleplay

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import chat.ChatTextMessage
import com.jallelin.activity.Practice
import com.jallelin.activity.Practice.awaitTicking
import com.jallelin.activity.Practice.record
import com.jallelin.activity.Practice.recordedFile
import com.jallelin.activity.roleplay.modal.RoleplayScenarioModal
import com.jallelin.annotation.ChatStates
import com.squareup.picasso.PicassoProvider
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import testing.Backend

/**
 * The role-play practice the coursebook stage chooser opens (MDLStageChooseActivity.openAiPractice,
 * type ROLEPLAY): the scenario of the book, then spoken turns answered by the server's chat
 * stand-in. The microphone is spoken into by writing the words into the recorder's file.
 */
@RunWith(RobolectricTestRunner::class)
class RoleplayActivityTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** The Intent MDLStageChooseActivity.openAiPractice builds for a role-play. */
    private fun open() = Practice.open(RoleplayActivity::class.java, "role-play", "ROLEPLAY")

    private fun modal(screen: RoleplayActivity) =
        screen.supportFragmentManager.findFragmentByTag("roleplay-scenario") as? RoleplayScenarioModal

    @Test
    fun aSpokenTurnIsTranscribedAndAnswered() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = open()
        awaitTicking("scenario", 50) { modal(controller.get()) != null }
        // A screen made again on a rotation shows the scenario card once.
        Practice.rotate(controller)
        val screen = controller.get()
        awaitTicking("scenario again", 50) { screen.supportFragmentManager.fragments.count { it is RoleplayScenarioModal } == 1 }
        (modal(screen)!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val model = ViewModelProvider(screen)[RoleplayViewModel::class.java]
        awaitTicking("user's turn") { model.getChatState().value == ChatStates.USER_ROUND }

        // The hint button lists the scenario's hints in a popup.
        fun assist(v: android.view.View): android.view.View? = v as? com.jallelin.component.AssistButton
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { assist(g.getChildAt(it)) } }
        assist(screen.window.decorView)!!.performClick()
        assertTrue(shadowOf(app).latestPopupWindow!!.isShowing)
        shadowOf(app).latestPopupWindow!!.dismiss()

        record(screen.window.decorView)!!.performClick()
        recordedFile(model).writeText("I like the little frog")
        record(screen.window.decorView)!!.performClick()
        awaitTicking("reply") {
            model.getChatItems().filterIsInstance<ChatTextMessage>().count() >= 3
        }
        val said = model.getChatItems().filterIsInstance<ChatTextMessage>().map { it.message }
        assertTrue(said.toString(), said.contains("I like the little frog"))
        // A screen made again on a rotation is handed the same messages: they keep one end marker.
        Practice.rotate(controller)
        assertEquals(1, model.getMessages().value!!.count { it is chat.EndOfReviewMessage })

        // Leaving: the quit dialog's confirm finishes the screen at once; the chat is still completed.
        val header = controller.get().findViewById<android.view.ViewGroup>(com.jallelin.activity.R.id.header)!!
        (0 until header.childCount).map { header.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.taldaro.components.R.id.first_button)!!.performClick()
        controller.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        val context = (testing.Backend.field(server.store(), "chatContexts") as Map<String, com.google.gson.JsonObject>)[screen.intent.getStringExtra("chat-context-id")]!!
        Backend.await("completed") { context.get("completed").asBoolean }
    }
}
