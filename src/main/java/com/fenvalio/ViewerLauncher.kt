package com.fenvalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenvalio.model.books.Book

/** Opens the screens of a reading book's stages: games, speaking, read notes, history deletion. */
object ViewerLauncher {

    private fun intentFor(context: Context, className: String): Intent =
        Intent().setClassName(context, className)

    /** A warm-up (stage 1) or wrap-up (stage 5) game, run by the engine page at engineUrl. */
    @JvmStatic
    fun openGame(
        context: Context,
        stage: Int,
        bid: String?,
        seriesTitle: String?,
        engineUrl: String?,
        levelTitle: String?,
        themeId: String?,
    ) {
        context.startActivity(intentFor(context, "com.fenvalio.game.GameActivity")
            .putExtra("stage", stage)
            .putExtra("bid", bid)
            .putExtra("series_title", seriesTitle)
            .putExtra("game_url", engineUrl)
            .putExtra("level_title", levelTitle)
            .putExtra("theme_id", themeId))
    }

    /** The speaking stage (stage 4): recording the book's sentences. */
    @JvmStatic
    fun openSpeaking(context: Context, bid: String?, seriesTitle: String?, baseDir: String?) {
        context.startActivity(intentFor(context, "com.fenvalio.recording.RecordingActivity")
            .putExtra("bid", bid)
            .putExtra("series_title", seriesTitle)
            .putExtra("baseDir", baseDir))
    }

    /** The notes taken while reading the book. */
    @JvmStatic
    fun openReadNote(context: Context, bid: String?, book: Book?) {
        context.startActivity(intentFor(context, "com.fenvalio.note.NoteActivity")
            .putExtra("bid", bid)
            .putExtra("book", book))
    }

    /** The reading-history deletion dialog, sized as the stage chooser dialog (width, height). */
    @JvmStatic
    fun openDeleteHistory(activity: Activity, book: Book?, width: Int, height: Int) {
        activity.startActivity(intentFor(activity, "com.fenvalio.bookshelf.DeleteReadHistory")
            .putExtra("book", book)
            .putExtra("width", width)
            .putExtra("height", height))
    }
}
