package com.fenvalio.audiobook.track.view

import playback.PlaybackControls

/** Passes the control's toggles to the callback the screen set. */
class PlaybackHandler : PlaybackControls {
    override var onTogglePlayStatus: (() -> Unit)? = null

    override fun togglePlayStatus() {
        onTogglePlayStatus?.invoke()
    }
}
