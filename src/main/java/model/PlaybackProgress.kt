package model

/** Where playback is in the current track, in milliseconds. */
data class PlaybackProgress(
    val duration: Long,
    val position: Long,
)
