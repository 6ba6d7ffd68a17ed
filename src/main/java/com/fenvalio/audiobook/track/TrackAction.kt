package com.fenvalio.audiobook.track

/** What happens to the playing track when marked tracks are deleted. */
sealed class TrackAction {
    /** Nothing is playing. */
    object NoTrack : TrackAction()

    /** The playing track stays. */
    object Unchanged : TrackAction()

    /** The playing track is being deleted; play [bid] next. */
    data class Next(val bid: String) : TrackAction()
}
