/*
 * Declares the commands and queries the audiobook screens use to drive playback; the behaviour
 * lives in the implementations, so callers depend only on these signatures.
 */
package com.fenvalio.audiobook.player.handler

/** The playback commands the audiobook screens give the player. */
interface PlaybackController {
    fun setPlaybackSpeed(speed: Float)
    fun setShuffleEnabled(shuffleEnabled: Boolean)
    fun setRepeatMode(repeatMode: Int)
    fun play()
    fun stop()
    fun togglePlayPause()
    fun skipToNext()
    fun skipToPrevious()
    fun seekToProgress(progress: Int)
    fun seekToTrack(trackIndex: Int)
    fun seekToTrackByBid(bid: String)
    /**
     * A track is identified by its album id together with its book id.
     */
    fun isCurrentTrack(albumId: String, bid: String): Boolean
    fun isPlayingAlbum(albumId: String): Boolean
    fun isPlaying(): Boolean
}
