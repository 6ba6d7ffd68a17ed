/*
 * Starts screens with explicit Intents built from the given context. The thumbnail and word-list
 * openers also apply the screen_enter/screen_exit animation pair, but only when the context is an
 * Activity. The two detail openers both target the same screen and use the same "word" extra key:
 * one puts a Word object under it and the other a String.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenvalio.rest.response.dao.Word
import com.taldaro.orc.R
import com.taldaro.viewer.thumbnail.ThumbnailActivity
import com.fenvalio.viewer.word.WordActivity
import com.fenvalio.words.WordDetailActivity
import com.taldaro.viewer.util.PageRenderer

fun openThumbnails(context: Context) {
    val intent = Intent(context, ThumbnailActivity::class.java)
    // The page is read from the PageRenderer singleton when this function is called, so the
    // thumbnail screen receives whichever page is current at that moment.
    intent.putExtra("page", PageRenderer.getInstance(context).currentPage)
    context.startActivity(intent)
    if (context is Activity) {
        context.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit)
    }
}

fun openWords(context: Context) {
    context.startActivity(Intent(context, WordActivity::class.java))
    if (context is Activity) {
        context.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit)
    }
}

/**
 * The detail screen is opened either with a Word object or, below, with a title plus the
 * "searched" flag.
 */
fun openWordDetail(context: Context, word: Word) {
    val intent = Intent(context, WordDetailActivity::class.java)
    intent.putExtra("word", word)
    context.startActivity(intent)
}

fun openSearchedWord(context: Context, word: String) {
    val intent = Intent(context, WordDetailActivity::class.java)
    intent.putExtra("word", word)
    intent.putExtra("searched", true)
    context.startActivity(intent)
}
