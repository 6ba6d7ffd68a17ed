package com.fenvalio.audiobook.player.handler

/** Whether the audiobook player is playing. */
sealed class PlaybackEvent {
    object Idle : PlaybackEvent()
    object Playing : PlaybackEvent()
}
