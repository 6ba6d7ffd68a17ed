/*
 * Hilt module in the singleton component that supplies one shared AudioAttributes, LoadControl,
 * ExoPlayer and AudioBookMediaController for the app. Dagger passes the attributes and load
 * control into providePlayer and the player into provideHandler, so the controller drives the same
 * ExoPlayer that is injected elsewhere. The player starts with the shuffle, repeat and speed
 * values stored in preferences.
 */
package com.fenvalio.audiobook.player.di

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.fenvalio.audiobook.player.handler.AudioBookMediaController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import preference.BooleanPreference
import preference.FloatPreference
import preference.IntPreference

@Module
@InstallIn(SingletonComponent::class)
class PlayerModule {

    @Singleton
    @Provides
    fun provideAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()


    /**
     * 21600000 ms is 6 × 3600 × 1000, so the player buffers up to six hours ahead and keeps six
     * hours behind. Because time is prioritized over size thresholds, the size limit does not cut
     * buffering short. Playback starts once 2.5 s is buffered, or 5 s after a rebuffer.
     */
    @OptIn(UnstableApi::class)
    @Singleton
    @Provides
    fun provideLoadControl(): LoadControl =
        DefaultLoadControl.Builder()
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBufferDurationsMs(
                21600000, // minBufferMs 6hrs
                21600000, // maxBufferMs 6hrs
                2_500, // bufferForPlayback
                5_000 // bufferForPlaybackAfterRebuffer
            )
            .setBackBuffer(21600000, false) // backBufferDurationMs 6hrs, retainBackBufferFromKeyframe
            .build()

    @Singleton
    @UnstableApi
    @Provides
    fun providePlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes,
        loadControl: LoadControl
    ): ExoPlayer {

        val shufflePreference = BooleanPreference(
            context,
            "default",
            "play_shuffle",
            false,
        )
        // Each read goes through the preference delegate, and it is read only once, below, when
        // the player is built.
        val shuffleStatus by shufflePreference

        val repeatPreference = IntPreference(
            context,
            "default",
            "play_repeat",
            Player.REPEAT_MODE_OFF,
        )

        val repeatMode by repeatPreference

        val speedPreference = FloatPreference(
            context,
            "default",
            "playback_speed",
            1f,
        )

        val playbackSpeed by speedPreference

        // Passing true lets the player manage audio focus. Noisy handling pauses playback when
        // output becomes noisy, such as when headphones are unplugged. Items play on without
        // pausing at each end.
        val player = ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .setLoadControl(loadControl)
            .setPauseAtEndOfMediaItems(false)
            .setHandleAudioBecomingNoisy(true)
            .setTrackSelector(DefaultTrackSelector(context))
            .build()

        player.setShuffleModeEnabled(shuffleStatus)

        player.setRepeatMode(repeatMode)

        player.setPlaybackSpeed(playbackSpeed)

        return player
    }


    /**
     * The controller wraps the singleton player, so its commands act on the shared instance.
     */
    @Singleton
    @Provides
    fun provideHandler(
        player: ExoPlayer
    ): AudioBookMediaController = AudioBookMediaController(player)


}
