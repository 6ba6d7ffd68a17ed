/*
 * Runs a web-based game inside a WebView and links it to the book and theme chosen in the view
 * model. The start address comes from the view model; once the page finishes loading, a script
 * call passes the book and theme details in. Scripts call back through the object registered as
 * "game" to close the screen, report an error or signal completion. exit(Int) records a completion
 * code, and onDestroy reads it to start a book task once. Fullscreen content is swapped into a
 * separate container by the chrome client, and pausing stops the page's music.
 */
package com.fenvalio.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.fenvalio.BaseActivity
import com.fenvalio.rest.helper.BookRestHelper
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R
import dagger.hilt.android.AndroidEntryPoint
import ui.dialog.MessageDialog
import java.util.Locale

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    override val screenName: String get() = viewModel.getScreenName()

    private lateinit var fullscreenContainer: FrameLayout
    private lateinit var gameView: WebView

    /**
     * Only the bridge's exit(Int) changes this, and only to 1. It otherwise stays 0, so
     * isComplete() with no argument is false.
     */
    private var exitCode = 0

    /**
     * These paths are relative to the loaded page. Being lazy, the view model is read only when
     * onPageFinished first builds the script.
     */
    private val themePath by lazy { "../../theme/${viewModel.getThemeId()}" }
    private val contentPath by lazy { "../../content/${viewModel.getBookId()}" }
    private val viewModel: GameViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        fullscreenContainer = findViewById<FrameLayout>(R.id.fullscreen_container)!!
        gameView = findViewById<WebView>(R.id.game_view)!!

        configureWebSettings(gameView)
        // The bridge is registered before the first load, so the page's scripts can reach
        // window.game from the start.
        gameView.addJavascriptInterface(GameJsBridge(), "game")
        setupWebClients(gameView)
        gameView.clearHistory()
        loadStartUrl()
    }

    override fun onDestroy() {
        super.onDestroy()
        gameView.destroy()

        // This runs after the WebView is destroyed and reads only exitCode and the view model. A
        // book task starts only when the game exited with 1 and was not already completed.
        if (isComplete() && !viewModel.isAlreadyCompleted()) {
            BookRestHelper
                    .startBookTask(this, viewModel.getBookId(), viewModel.getStage(), isComplete())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings(view: WebView) {
        view.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            allowFileAccess = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = true
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
        }
    }

    private fun loadStartUrl() {
        viewModel.getGameUrl().let { url ->
            if (url.startsWith("http")) {
                gameView.loadUrl(url)
            } else {
                gameView.loadUrl("$FILE_SCHEME$url")
            }
        }
    }

    private fun setupWebClients(view: WebView) {
        view.webViewClient = object : WebViewClient() {

            // Returning false keeps every navigation inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ) = false

            override fun onPageFinished(
                view: WebView,
                url: String,
            ) {
                super.onPageFinished(view, url)
                // Hands the book's content and theme paths to the game's script once the page is ready
                val javascript = if (viewModel.isFileLoadGame()) {
                    "javascript:fileLoad(" +
                            "JSON.stringify({" +
                            "'content_fullPath':'$contentPath'," +
                            "'theme_fullPath':'$themePath'," +
                            "'theme_id':'${viewModel.getThemeId()}'," +
                            "'bid':'${viewModel.getBookId()}'," +
                            "'book_level':'${viewModel.getBookLevel()}' }))"
                } else {
                    "javascript:setType('android', '" +
                            "${viewModel.getBookId()}' , '${Locale.getDefault().language}');"
                }
                // A "javascript:" URL runs the script inside the current page rather than
                // navigating away.
                gameView.loadUrl(javascript)
            }
        }
        view.webChromeClient = FullscreenChromeClient()
    }

    override fun onBackPressed() {
        try {
            MessageDialog(this, R.string.mdr_msg_exit).also {
                it.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                it.setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                it.show()
            }
        } catch (e: RuntimeException) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        // The two branches call the different script APIs of the two game types that
        // onPageFinished sets up.
        if (viewModel.isFileLoadGame()) {
            gameView.evaluateJavascript("allMusicStop();", null)
        } else {
            gameView.evaluateJavascript("root.soundManager.introBG.stop();", null)
            gameView.evaluateJavascript("root.soundManager.gameBG.stop();", null)
        }
    }

    inner class FullscreenChromeClient : WebChromeClient() {

        /**
         * This holds the last view passed to onShowCustomView. It is removed before a new one is
         * added, so the container holds at most one.
         */
        private var fullscreenView: View? = null

        override fun onHideCustomView() {
            // The view is only hidden and stays in the container until the next onShowCustomView
            // removes it.
            fullscreenView?.visibility = View.GONE
            fullscreenContainer.visibility = View.GONE
            gameView.visibility = View.VISIBLE
        }

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?,
        ) {
            gameView.visibility = View.GONE
            if (fullscreenView != null) {
                fullscreenContainer.removeView(fullscreenView)
            }
            fullscreenView = view
            fullscreenContainer.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            fullscreenContainer.visibility = View.VISIBLE
            fullscreenView?.visibility = View.VISIBLE
        }
    }

    /**
     * Only 1 counts as complete. For example, exit(2) leaves exitCode at 0.
     */
    fun isComplete(complete: Int = exitCode): Boolean = complete == 1

    inner class GameJsBridge {

        @Suppress("UNUSED")
        @JavascriptInterface
        fun exit(complete: Int) {
            // JavascriptInterface methods are called on a WebView thread, not the main thread.
            if (isComplete(complete)) {
                exitCode = complete
            }
            finish()
        }

        @Suppress("UNUSED")
        @JavascriptInterface
        fun fileError() {
            // The message is shown before the screen closes.
            this@GameActivity.makeToastFromResource(R.string.mdr_msg_longpress)
            finish()
        }

        @Suppress("UNUSED")
        @JavascriptInterface
        fun onComplete() {
            // This does not close the screen. It only tells the view model that the game is
            // complete.
            viewModel.onGameComplete()
        }

        @Suppress("UNUSED")
        @JavascriptInterface
        fun exit() {
            // This closes the screen without setting exitCode, so onDestroy starts no book task.
            finish()
        }
    }

    companion object {

        private const val FILE_SCHEME = "file://"
    }
}
