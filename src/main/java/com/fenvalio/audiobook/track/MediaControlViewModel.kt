/*
 * Turns an album's tracks into player media sources and forwards playback commands to the injected
 * AudioBookMediaController, whose current-track, position and state streams it exposes for
 * observation. Only tracks that are available, unlocked and recorded as downloaded in
 * DownloadStore become sources. Indexes used for inserting or seeking are counted among those
 * playable tracks, so they line up with the player's items. addTrackSource, loadAlbum and
 * selectTrack do nothing unless the album is the controller's current one, while loadAlbumAt,
 * playFromBidPrefix and playAlbum skip that check.
 */
package com.fenvalio.audiobook.track

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rentador.Album
import app.rentador.BookItem
import com.fenvalio.audiobook.player.BookMediaSourceFactory
import com.fenvalio.audiobook.player.handler.AudioBookMediaController
import com.fenvalio.audiobook.player.handler.PlaybackController
import com.fenvalio.model.books.Book
import com.taldaro.database.DownloadStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MediaControlViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val audioBookMediaController: AudioBookMediaController
) : ViewModel(), PlaybackController {

    /**
     * isPlayable asks this store for each track's download status every time it runs.
     */
    private val database = DownloadStore.getInstance(context)

    /**
     * Builds the source for a single track and, unlike createMediaSources, passes no current-track
     * bid to the factory.
     */
    private fun createMediaSource(album: Album, track: BookItem) =
        BookMediaSourceFactory.createMediaSource(
            context,
            track.bid,
            album.albumId,
            album.albumTitle,
            track.title,
            track.trackArtist,
            track.filePath(context)
        )

    /** A track becomes a player item when it is available, unlocked and its download has finished. */
    private fun isPlayable(track: BookItem) =
        track.isAvailable && !track.isLocked && database.getStatus(track.bid) == Book.STATUS_DOWNLOADED

    /**
     * Keeps album order after filtering, and currentTrackBid is null when omitted. Example: A
     * downloaded, B locked and C downloaded give sources for [A, C].
     */
    private fun createMediaSources(album: Album, currentTrackBid: String? = null) =
        album.tracks
            .filter { isPlayable(it) }
            .map { track -> BookMediaSourceFactory.createMediaSource(
                context,
                track.bid,
                album.albumId,
                album.albumTitle,
                track.title,
                track.trackArtist,
                track.filePath(context),
                currentTrackBid
            ) }

    /**
     * The current track's bid is read inside the coroutine and handed to the factory together with
     * every playable track of the album.
     */
    private fun loadTracks(album: Album) {
        viewModelScope.launch {
            val currentTrackBid = audioBookMediaController.currentTrack.value?.bid
            audioBookMediaController.insertMediaSourcesAfterCurrent(
                createMediaSources(album, currentTrackBid)
            )
        }
    }

    fun addTrackSource(album: Album, bid: String) {
        // Nothing is added when the album is not current or when no track has this bid.
        if (album.albumId != audioBookMediaController.getCurrentAlbumId()) return
        val track = album.tracks.firstOrNull { it.bid == bid } ?: return
        // The index counts only the playable tracks before this one, matching the player's items.
        val trackIndex = album.tracks.takeWhile { it.bid != bid }.count { isPlayable(it) }
        val mediaSource = createMediaSource(album, track)
            audioBookMediaController.addMediaSource(trackIndex, mediaSource)
    }

    fun observePlaybackInfo() = audioBookMediaController.audioPlaybackPosition

    /**
     * Seeks to the bid found by the prefix lookup and then starts playback, with no current-album
     * check.
     */
    fun playFromBidPrefix(album: Album, bidStartWith: String) {
        val bid = album.tracks.findBidStartingWith(bidStartWith)
        seekToTrackByBid(bid)
        play()
    }

    fun observeCurrentTrack() = audioBookMediaController.currentTrack

    fun loadAlbum(album: Album) {
        // Albums other than the current one are ignored without any feedback.
        if (album.albumId != audioBookMediaController.getCurrentAlbumId()) return
        loadTracks(album)
    }

    fun loadAlbumAt(album: Album, bidStartWith: String = "") {
        loadTracks(album)
        // The index among the player's items, which are the playable tracks (the rows' own status may still be 7).
        val index = album.tracks.filter { isPlayable(it) }.indexOfFirst { bidStartWith.equals(it.bid, ignoreCase = true) }.coerceAtLeast(0)
        seekToTrack(index)
        play()
    }

    fun observePlaybackEvents() = audioBookMediaController.mediaState

    fun playAlbum(album: Album) {
        // The album replaces the playlist and plays from its first track; no current-album check.
        audioBookMediaController.replaceMediaSources(createMediaSources(album))
    }

    /**
     * Only seeks; unlike playFromBidPrefix, it does not start playback.
     */
    fun selectTrack(album: Album, bid: String) {
        if (album.albumId != audioBookMediaController.getCurrentAlbumId()) return
        audioBookMediaController.seekToTrackByBid(bid)
    }

    /**
     * Each PlaybackController member from here on delegates directly to the controller without
     * adding any logic.
     */
    override fun setPlaybackSpeed(speed: Float) = audioBookMediaController.setPlaybackSpeed(speed)
    override fun seekToTrack(trackIndex: Int) = audioBookMediaController.seekToTrack(trackIndex)
    override fun isPlayingAlbum(albumId: String): Boolean = audioBookMediaController.isPlayingAlbum(albumId)
    override fun play() = audioBookMediaController.play()
    override fun skipToNext() = audioBookMediaController.skipToNext()
    override fun setRepeatMode(repeatMode: Int) = audioBookMediaController.setRepeatMode(repeatMode)
    override fun isPlaying(): Boolean = audioBookMediaController.isPlaying()
    override fun seekToTrackByBid(bid: String) = audioBookMediaController.seekToTrackByBid(bid)
    override fun setShuffleEnabled(shuffleEnabled: Boolean) = audioBookMediaController.setShuffleEnabled(shuffleEnabled)
    override fun stop() = audioBookMediaController.stop()
    override fun togglePlayPause() = audioBookMediaController.togglePlayPause()
    override fun skipToPrevious() = audioBookMediaController.skipToPrevious()
    override fun seekToProgress(progress: Int) = audioBookMediaController.seekToProgress(progress)
    override fun isCurrentTrack(albumId: String, bid: String): Boolean = audioBookMediaController.isCurrentTrack(albumId, bid)
}
