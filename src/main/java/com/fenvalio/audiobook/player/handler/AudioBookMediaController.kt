/*
 * Wraps an ExoPlayer behind the PlaybackController interface, turning playback commands into
 * player calls and publishing state through flows. A player listener drives the state: when
 * playback starts it sets mediaState to Playing and launches a coroutine that emits duration and
 * position every 300 ms, and when playback stops it sets Idle and cancels that coroutine's job.
 * Metadata changes rebuild currentTrack from the "bid" and "albumId" extras. The queue methods
 * find items by comparing that same "bid" extra.
 */
package com.fenvalio.audiobook.player.handler

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.AudioTrack
import model.PlaybackProgress

class AudioBookMediaController @Inject constructor(
    private val player: ExoPlayer
) : PlaybackController {

    /**
     * Replaced with a fresh Job on every start and cancelled on every stop; the polling loop
     * checks the job it was started with.
     */
    private var job = Job()
    val audioPlaybackPosition = MutableSharedFlow<PlaybackProgress>()
    val mediaState = MutableStateFlow<PlaybackEvent?>(null)

    val currentTrack = MutableStateFlow<AudioTrack?>(null)

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                when {
                    isPlaying -> startProgressUpdate()
                    !isPlaying -> stopProgressUpdate()
                }
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                val bid = mediaMetadata.extras?.getString("bid")
                // Without a "bid" extra there is no current track; a missing title, subtitle or
                // artwork becomes the text "null" through the string templates.
                currentTrack.value = when (bid) {
                    null -> null
                    else -> AudioTrack(
                        bid = bid,
                        albumId = mediaMetadata.extras?.getString("albumId") ?: "",
                        mediaId = "${mediaMetadata.title}",
                        displayTitle = "${mediaMetadata.subtitle}",
                        coverSourceUrl = "${mediaMetadata.artworkUri}",
                    )
                }
            }
        })

    }

    private fun stopProgressUpdate() {
        mediaState.value = PlaybackEvent.Idle
        job.cancel()
    }

    /**
     * Finds the player's media item carrying the given bid
     * @return its index, or -1 if there is none
     */
    private fun findTrackIndex(bid: String): Int {
        val count = player.mediaItemCount

        for (i in 0 until count) {
            if (player.getMediaItemAt(i).mediaMetadata.extras?.getString("bid") == bid) {
                return i
            }
        }

        return -1
    }

    /**
     * Returns -1 when nothing matches; a null bid matches sources that carry no "bid" extra.
     */
    private fun indexOfMediaSource(mediaSources: List<MediaSource>, bid: String?) =
        mediaSources.indexOfFirst { it.mediaItem.mediaMetadata.extras?.getString("bid") == bid }

    override fun seekToTrackByBid(bid: String) {
        val index = findTrackIndex(bid)
        if (index >= 0) {
            player.seekToDefaultPosition(index)
        }
    }

    /**
     * Only the first matching item is removed; the loop must break because removal shifts the
     * later indices.
     */
    fun removeTrackByBid(bid: String) {
        val count = player.mediaItemCount

        for (i in 0 until count) {
            if (player.getMediaItemAt(i).mediaMetadata.extras?.getString("bid") == bid) {
                player.removeMediaItem(i)
                break
            }
        }
    }

    fun insertMediaSourcesAfterCurrent(mediaSources: List<MediaSource>) {
        val currentBid = currentTrack.value?.bid
        // If the current track is also in the new list, playback continues from it, e.g. current
        // bid at the third source gives index 2, resumed at the current position; otherwise the
        // sources are appended.
        val index = indexOfMediaSource(mediaSources, currentBid)
        if (index >= 0) {
            player.setMediaSources(mediaSources, index, player.currentPosition)
        } else {
            player.addMediaSources(mediaSources)
        }
    }

    fun replaceMediaSources(mediaSources: List<MediaSource>) {
        // The album's sources replace the playlist, which plays from its first item.
        player.setMediaSources(mediaSources, 0, 0)
    }

    private fun startProgressUpdate() {
        mediaState.value = PlaybackEvent.Playing
        job = Job()
        // Captured locally so the loop tests the job it started with, not one installed by a later
        // start.
        val progressJob = job
        GlobalScope.launch(Dispatchers.Main) {
            with(progressJob) {
                // The loop ends once its job is cancelled or the player stops playing; isPlaying
                // resolves to this controller's method, since Job has none.
                delay(300)
                while (!isCancelled && isPlaying()) {
                    audioPlaybackPosition.emit(PlaybackProgress(player.duration, player.currentPosition))
                    delay(300)
                }
            }
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override fun setShuffleEnabled(shuffleEnabled: Boolean) {
        player.shuffleModeEnabled = shuffleEnabled
    }

    override fun setRepeatMode(@Player.RepeatMode repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    override fun play() {
        // prepare is called first so an idle or stopped player loads its media before playing.
        player.prepare()
        player.play()
    }

    override fun stop() {
        player.stop()
    }

    override fun togglePlayPause() {
        // When playback has ended, it restarts the current item from zero instead of calling play.
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
            player.playWhenReady = true
        } else if (player.isPlaying) {
            player.pause()
        } else {
            play()
        }
    }

    override fun skipToNext() {
        player.seekToNext()
    }

    override fun skipToPrevious() {
        player.seekToPrevious()
    }

    override fun seekToProgress(progress: Int) {
        // Progress is in thousandths of the duration: 250 of a 600000 ms item seeks to 150000 ms.
        val newPosition = (player.duration * progress) / 1000
        player.seekTo(newPosition)
    }

    override fun seekToTrack(trackIndex: Int) {
        player.seekToDefaultPosition(trackIndex)
    }

    override fun isCurrentTrack(albumId: String, bid: String): Boolean {
        // Both ids must match; with no current track this is false.
        return currentTrack.value?.albumId == albumId && currentTrack.value?.bid == bid
    }

    override fun isPlayingAlbum(albumId: String): Boolean {
        return currentTrack.value?.albumId == albumId
    }

    override fun isPlaying(): Boolean = player.isPlaying


    /**
     * Reads the player's current item directly rather than currentTrack, and is null when there is
     * no item or no "albumId" extra.
     */
    fun getCurrentAlbumId(): String? = player.currentMediaItem?.mediaMetadata?.extras?.getString("albumId")


    fun addMediaSource(index: Int, mediaSource: MediaSource) {
        player.addMediaSource(index, mediaSource)
    }

}
