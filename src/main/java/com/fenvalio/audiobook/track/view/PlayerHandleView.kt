/*
 * Shows a compact player bar with the current track's title, series, cover and playback progress,
 * plus one play/pause button. The child views are looked up once after inflation, so setTrack,
 * updateProgress and updatePlayIcon must be called only after onFinishInflate. Button clicks go to
 * togglePlayStatus, which comes from the PlaybackHandler that this view delegates PlaybackControls
 * to. The click alone does not change the icon; updatePlayIcon must be called from outside.
 */
package com.fenvalio.audiobook.track.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvezo.wrapper.Baskia
import com.taldaro.components.SpindleText
import com.taldaro.orc.R

import model.AudioTrack

import playback.PlaybackControls

import java.io.File

class PlayerHandleView(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), PlaybackControls by PlaybackHandler() {
    private lateinit var titleText: SpindleText
    private lateinit var seriesText: SpindleText
    private lateinit var coverImage: ImageView
    private lateinit var controlButton: ImageButton
    private lateinit var progressBar: ProgressBar

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each !! throws here if the inflated layout lacks that id.
        progressBar = findViewById<ProgressBar>(R.id.player_handle_progress)!!
        coverImage = findViewById<ImageView>(R.id.playlist_handle_track_cover)!!
        titleText = findViewById<SpindleText>(R.id.playlist_handle_track_title)!!
        seriesText = findViewById<SpindleText>(R.id.playlist_handle_track_series)!!
        controlButton = findViewById<ImageButton>(R.id.playlist_handle_play_control)!!
        controlButton.setOnClickListener { togglePlayStatus() }
    }

    fun setTrack(track: AudioTrack) {
        // Clears the previous track's progress before showing the new one.
        progressBar.progress = 0
        titleText.text = track.title
        seriesText.text = track.series

        // The cover is only loaded when the track has a local cover file
        val coverFile = track.coverPath?.let { File(it) } ?: run {
            coverImage.setImageResource(R.drawable.thumbnail_default)
            // Returns early, so the image loader is skipped when there is no cover path.
            return
        }
        Baskia.loadFileWithPlaceholder(context, coverImage, coverFile, R.drawable.thumbnail_default)
    }

    fun updateProgress(ms: Long, totalDurationMs: Long) {
        // Skips a zero or negative duration to avoid dividing by zero, leaving the bar as it was;
        // for example, 30000 ms of 120000 ms gives 250.
        if (totalDurationMs > 0) {
            // Progress is expressed in thousandths of the total duration
            progressBar.progress = (1000 * ms / totalDurationMs).toInt()
        }
    }

    fun updatePlayIcon(isPlaying: Boolean) {
        val resId = if (isPlaying) {
            R.drawable.ic_player_handle_pause
        } else {
            R.drawable.ic_player_handle_play
        }
        controlButton.setImageResource(resId)
    }
}
