package playback

/** A view's play/pause control; the screen supplies what a toggle does. */
interface PlaybackControls {
    var onTogglePlayStatus: (() -> Unit)?

    fun togglePlayStatus()
}
