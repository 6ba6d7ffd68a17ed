/*
 * Runs a fullscreen video screen whose player and controls are driven by the view model's flows,
 * and reports playback state back to the caller when it closes. onCreate inflates the binding,
 * wires listeners that only forward taps and seeks to the view model, then subscribes so that each
 * flow emission updates the views. Every exit path calls finishWithResult before finish, so the
 * result intent is set while the video view still holds its position, and finish then stops
 * playback.
 */
package com.taldaro.coursebook.video.fullscreen

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.fenvezo.android.flow.observe
import com.fenvezo.widget.listener.SeekBarChangeAdapter
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.VideoFullscreenBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import app.coreutils.time.DurationUtils

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    private val viewModel by viewModels<VideoFullscreenViewModel>()

    private lateinit var binding: VideoFullscreenBinding

    /**
     * Captures the play flag, the player's current position in milliseconds and the subtitle flag;
     * "close" is true only from backButton, false from playButton and system back.
     */
    private fun finishWithResult(close: Boolean) {
        val result = Intent().apply {
            putExtra("close", close)
            putExtra("playing", viewModel.playing.value)
            putExtra("currentPosition", binding.videoView.currentPosition)
            putExtra("subtitleExpanded", viewModel.subtitleEnabled.value)
        }

        setResult(RESULT_OK, result)
    }

    private fun subscribeObserverbles(): Unit = with(binding) {
        this@VideoActivity.viewModel.videoPath.asStateFlow()
            .observe(this@VideoActivity) { url ->
                videoView.setVideoPath(url)

                // The duration is only known once the media is prepared, so subtitleText is filled
                // in the prepared callback; each new path replaces the previous listener.
                videoView.setOnPreparedListener { mediaPlayer ->
                    subtitleText.text = DurationUtils.formatDuration(mediaPlayer.duration.toLong())
                }
            }

        this@VideoActivity.viewModel.playing.asStateFlow()
            .observe(this@VideoActivity) { playing ->
                if (playing) {
                    pauseButton.setImageResource(R.drawable.ic_pause)
                    videoView.start()
                } else if (!playing) {
                    pauseButton.setImageResource(R.drawable.ic_play)
                    videoView.pause()
                }
            }

        this@VideoActivity.viewModel.seekPosition.asStateFlow()
            .observe(this@VideoActivity) { position ->
                videoView.seekTo(position)
            }

        this@VideoActivity.viewModel.subtitles.observe(this@VideoActivity) { list ->
            closeButton.isEnabled = list.isNotEmpty()
            // An empty list leaves closeButton disabled and installs no captions; otherwise
            // tapping a caption seeks the video to that caption's time.
            if (list.isNotEmpty()) {
                karaokeView.setScripts(list)

                karaokeView.showCaptions { time ->
                    videoView.seekTo(time)
                }
            }
        }

        this@VideoActivity.viewModel.subtitleEnabled.asStateFlow()
            .observe(this@VideoActivity) { subtitleExpanded ->
                closeButton.isSelected = subtitleExpanded
            }

        this@VideoActivity.viewModel.dimming.asStateFlow()
            .observe(this@VideoActivity) { controlPaused ->
                val toAlpha = if (controlPaused) {
                    1f
                } else {
                    0f
                }

                // Animates from the opposite value, so dimming true fades container from 0 to 1
                // over 240 ms and false fades it from 1 to 0.
                val fromAlpha = 1f - toAlpha
                ObjectAnimator.ofFloat(container, "alpha", fromAlpha, toAlpha).run {
                    duration = 240L
                    start()
                }
            }

        // On each tick, refresh the elapsed time, the caption highlight and the progress bar
        this@VideoActivity.viewModel.progressTick.asStateFlow()
            .observe(this@VideoActivity) {
                val currentPosition = videoView.currentPosition

                titleText.text = DurationUtils.formatDuration(currentPosition.toLong())

                // Before preparation the duration is not positive, so highlight and bar wait for
                // it, which also keeps the division away from zero or negatives. Example: position
                // 30000, max 1000, duration 120000 gives progress 250; the Long product avoids Int
                // overflow.
                if (videoView.duration > 0) {
                    karaokeView.updateHighlight(currentPosition.toLong())
                    progressSlider.progress = (currentPosition.toLong() * progressSlider.max / videoView.duration).toInt()
                }
            }
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish(), so by then any result intent has already been set and
        // stopping playback cannot disturb it.
        if (isFinishing) {
            binding.videoView.stopPlayback()
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<VideoFullscreenBinding>(this, R.layout.activity_video_fullscreen)
            .apply {
                lifecycleOwner = this@VideoActivity
                // Gives the layout's binding expressions the view model and a lifecycle to observe
                // it with.
                viewModel = this@VideoActivity.viewModel

                videoView.setOnCompletionListener {
                    this@VideoActivity.viewModel.onVideoCompleted()
                }

                container.setOnClickListener {
                    this@VideoActivity.viewModel.onContainerClick()
                }

                pauseButton.setOnClickListener {
                    this@VideoActivity.viewModel.onPlayPauseClick()
                }

                progressSlider.setOnSeekBarChangeListener(object : SeekBarChangeAdapter {

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Only user drags seek; progress set by the tick observer reports fromUser
                        // false, so it does not seek back into the player.
                        if (fromUser) {
                            if (videoView.duration > 0) {
                                // Reverse of the tick mapping: progress 250 with max 1000 and
                                // duration 120000 seeks to 30000 ms.
                                videoView.seekTo((progress.toLong() * videoView.duration / seekBar.max).toInt())
                            }
                        }
                    }
                })

                closeButton.setOnClickListener {
                    this@VideoActivity.viewModel.onSubtitleClick()
                }

                playButton.setOnClickListener {
                    finishWithResult(false)
                    finish()
                }

                backButton.isActivated = true
                backButton.setOnClickListener {
                    finishWithResult(true)
                    finish()
                }
            }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(false)
                finish()
            }
        })

        // Must follow the binding assignment because every observer writes into binding's views.
        subscribeObserverbles()
    }
}
