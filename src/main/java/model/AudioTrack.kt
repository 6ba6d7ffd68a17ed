package model

/**
 * The track the audiobook player is on: its book and album, and what the mini player shows.
 * [coverSourceUrl] is the artwork the media item carries (a local cover path for downloaded books).
 */
data class AudioTrack(
    val bid: String,
    val albumId: String,
    val mediaId: String,
    val displayTitle: String,
    val coverSourceUrl: String,
    val title: String = mediaId,
    val series: String = displayTitle,
) {
    /** The local cover file, when the artwork is one. */
    val coverPath: String?
        get() = coverSourceUrl.takeIf { it.isNotEmpty() && it != "null" && !it.contains("://") }
}
