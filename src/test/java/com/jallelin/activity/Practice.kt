package com.jallelin.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.jallelin.component.record.RecordButton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import session.UserSession
import testing.Backend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the tests of the coursebook practices (the screens MDLStageChooseActivity.openAiPractice
 * starts) share: their start and the microphone, spoken into by writing the words into the
 * recorder's file.
 */
object Practice {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The chat context the stage chooser asks for (ApiService.getLauraContextId). */
    fun chatContext(contentId: String, activityType: String): String {
        val c = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/laura/context?contentId=$contentId&activityType=$activityType&level=beginner")
            .openConnection() as HttpURLConnection
        c.setRequestProperty("accessKey", UserSession.get(app, "access_key"))
        return Regex("\"chatContextId\"\\s*:\\s*\"([^\"]+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    /**
     * Signs in and builds [screen] with the Intent MDLStageChooseActivity.openAiPractice builds:
     * [type] is its "activity-type" extra, [lauraType] the activity type the chat context is asked for.
     */
    fun <T : Activity> open(screen: Class<T>, type: String, lauraType: String): ActivityController<T> {
        Backend.signIn()
        val intent = Intent().setClassName(app, screen.name)
            .putExtra("cover-image-url", "cover.png")
            .putExtra("content-id", "b0001")
            .putExtra("english-level", "beginner")
            .putExtra("chat-context-id", chatContext("b0001", lauraType))
            .putExtra("activity-type", type)
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(screen, intent).setup()
    }

    fun record(view: View): RecordButton? = view as? RecordButton
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { record(g.getChildAt(it)) } }


    /** The file the practice's recorder was given (VoiceChatViewModel.recordController's VoiceRecorder). */
    fun recordedFile(model: Any) =
        Backend.field(Backend.field(Backend.field(model, "recordController")!!, "voiceRecorder")!!, "outputFile") as File

    /** Turns the device: the screen is made again, and its view model kept. */
    fun rotate(controller: ActivityController<*>) = controller.configurationChange(
        Configuration(controller.get().resources.configuration).apply {
            orientation = if (orientation == Configuration.ORIENTATION_PORTRAIT) Configuration.ORIENTATION_LANDSCAPE
                else Configuration.ORIENTATION_PORTRAIT
        })

    /** Idles the main looper [stepMillis] at a time until [done] holds. */
    fun awaitTicking(what: String, stepMillis: Long = 200, done: () -> Boolean) = Backend.await(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        done()
    }
}
