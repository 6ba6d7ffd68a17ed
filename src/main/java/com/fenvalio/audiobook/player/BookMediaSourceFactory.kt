/*
 * Builds one Media3 media source per book that plays the book's page audio files in order as a
 * single combined playlist item. createMediaSource gets the file paths from getPagePaths, which
 * loads the book from its download folder and keeps only the pages that have autoplay audio, in
 * the locale picked by resolveLocale. Title, album, artwork, bid and albumId are attached once to
 * the combined item. Real file durations are measured only when currentTrackBid matches bid.
 */
package com.fenvalio.audiobook.player

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.MediaSource
import com.fenvezo.media.AudioUtil
import com.fenvalio.utils.AppInitializer
import com.taldaro.BookStoragePaths
import com.taldaro.database.DownloadStore
import com.taldaro.viewer.ViewerConfig
import com.taldaro.viewer.util.BookContentCache
import com.taldaro.viewer.util.VideoLauncher
import java.io.File
import lib.xmlparser.LObject

object BookMediaSourceFactory {

    fun createMediaSource(
        context: Context,
        bid: String,
        albumId: String,
        albumTitle: String,
        trackTitle: String,
        trackSubtitle: String,
        artworkPath: String,
        currentTrackBid: String? = null
    ): MediaSource {
        val pages = getPagePaths(context, bid)
        val builder = ConcatenatingMediaSource2.Builder().useDefaultMediaSourceFactory(context)
        // This item stands for the whole concatenation, so the player sees one media item per book
        // rather than one per page.
        builder.setMediaItem(
            MediaItem.Builder()
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setExtras(
                            Bundle().apply {
                                // Code reading the current item's metadata extras can get the book
                                // and album from these keys.
                                putString("bid", bid)
                                putString("albumId", albumId)
                            }
                        )
                        .setTitle(trackTitle)
                        .setSubtitle(trackSubtitle)
                        .setAlbumTitle(albumTitle)
                        .setArtworkUri(Uri.parse(artworkPath))
                        .build()
                )
                .build()
        )

        // With the default null currentTrackBid, the comparison below is always false, because bid
        // is non-null, so every child gets the placeholder.
        pages.forEach {  audiofile ->
            val audioDuration =
                if (currentTrackBid == bid) {
                    AudioUtil.getAudioDurationInMiliSec(context, audiofile)
                } else {
                    // Builder.add takes an initial placeholder duration in milliseconds, used
                    // until the real duration is known, so 300 here means 300 ms.
                    300L // placeholder duration
                }
            builder.add(
                MediaItem.fromUri(audiofile),
                audioDuration
            )
        }
        return builder.build()
    }

    /**
     * Returns resolved audio paths in page order, skipping pages without autoplay audio: with
     * audio only on pages 1 and 3 of 3, the list has two entries.
     */
    private fun getPagePaths(context: Context, bid: String): List<String> {
        val store = DownloadStore.getInstance(context)
        val bookEntity = store.findUserDownload(bid)

        // The trailing separator lets the resource folder name be appended by plain string
        // concatenation.
        val bookPath = "${BookStoragePaths.getBookPath(bookEntity)}${File.separator}"

        val resourcePath = "${bookPath}resource${File.separator}"

        // Called before the BookContentCache reads below, so they come after this book is loaded.
        ViewerConfig.loadBook(context, bookPath, bid)

        val childObject = BookContentCache.getContent().getChildObject(
            "spindlebook"
        )

        var locale = resolveLocale(childObject)

        // A totalPage of zero or less makes the loop range empty, and the result an empty list.
        val totalNumberOfPages =
            childObject.getValue("totalPage").toInt()

        val audioFiles: MutableList<String> = ArrayList()
        var audioFile: String?

        for (i in 1..totalNumberOfPages) {
            // The audio is looked up per page for the resolved locale, and null means the page has
            // none.
            audioFile = BookContentCache.getAutoplayAudioPath(i, locale)
            if (audioFile != null) {
                audioFiles.add(audioFile)
            }
        }

        val audiofilesMediaPaths: MutableList<String> = ArrayList()
        // Each relative audio path is resolved against the book's resource folder.
        audioFiles.forEach { filePath ->
            audiofilesMediaPaths.add(
                VideoLauncher.resolvePath(
                    resourcePath,
                    filePath
                )
            )
        }

        return audiofilesMediaPaths
    }

    /**
     * Maps the book's pronunciation value to a locale: "gb" gives GB and "en" gives US, both
     * ignoring case. Any other value, e.g. "fr", falls back to the play_pronounce setting, which
     * defaults to GB.
     */
    private fun resolveLocale(body: LObject): String {
        val locale = body.getValue("pronunciation")
        val isGB = "gb".equals(locale, ignoreCase = true)
        val isEN = "en".equals(locale, ignoreCase = true)
        var finalLocale: String? = "GB"
        finalLocale = if (!isGB && !isEN) {
            AppInitializer.getString("play_pronounce", "GB")
        } else {
            (if (!isGB) "US" else finalLocale)
        }
        // Yields GB if the setting lookup returned null.
        return finalLocale ?: "GB"
    }
}
