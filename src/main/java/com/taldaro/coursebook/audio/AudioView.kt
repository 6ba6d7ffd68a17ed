/*
 * Provides an audio player panel that forwards button taps and seek-bar drags to a shared
 * AudioViewModel and redraws itself from that view model's state flows. Everything is wired in
 * onAttachedToWindow, because both the view model and the lifecycle owner are looked up through
 * the view tree, which only exists once the view is attached. Timestamps in milliseconds are
 * mapped to seek-bar progress, loop-marker offsets and caption highlighting, all scaled against
 * the current duration.
 */
package com.taldaro.coursebook.audio

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.fenvezo.android.flow.collectWithLifecycle
import com.fenvezo.widget.listener.SeekBarChangeAdapter
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.AudioPlayerBinding
import app.resources3.DimensionUtils
import kotlinx.coroutines.flow.asStateFlow
import app.coreutils.time.DurationUtils
import viewer.ViewMode

class AudioView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = AudioPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily on first use in onAttachedToWindow; the `!!` throws if no
     * ViewModelStoreOwner has been set on the view tree by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(ViewTreeViewModelStoreOwner.get(this)!!)[AudioViewModel::class.java]
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(this)
        binding.setAudioViewModel(viewModel)
        // Each tap is forwarded straight to the view model; the icons and selection states are
        // updated later by the flow collectors in subscribeObservables, not here.
        binding.closeButton.setOnClickListener { viewModel.rewind() }
        binding.speedButton.setOnClickListener { viewModel.nextLoopState() }
        binding.listButton.setOnClickListener { viewModel.setPlaybackSpeed(SLOW_PLAYBACK_SPEED) }
        binding.settingsButton.setOnClickListener { viewModel.setPlaybackSpeed(NORMAL_PLAYBACK_SPEED) }
        binding.shareButton.setOnClickListener { viewModel.setPlaybackSpeed(FAST_PLAYBACK_SPEED) }
        binding.pinButton.setOnClickListener { viewModel.toggleSubtitle() }
        binding.moreButton.setOnClickListener { viewModel.togglePlayback() }
        binding.nextButton.setOnClickListener { viewModel.minimize() }
        binding.repeatButton.setOnClickListener { viewModel.maximize() }

        // Both buttons trigger the same reset.
        binding.previousButton.setOnClickListener { viewModel.reset() }
        binding.rewindButton.setOnClickListener { viewModel.reset() }

        binding.seekSlider.setOnSeekBarChangeListener(object : SeekBarChangeAdapter {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek, so progress set by the position collector does not feed
                // back into another seek.
                if (fromUser) {
                    // Converts progress back to milliseconds: progress 500 of max 1000 on a 60000
                    // ms track gives seekTo(30000).
                    viewModel.seekTo(progress * viewModel.getDuration().value / seekBar.max)
                }
            }
        })

        subscribeObservables()
        updateWidth()
    }

    fun onPlayPauseRequested() {
        viewModel.togglePlayback()
    }

    fun setViewMode(@ViewMode mode: Int) {
        viewModel.setViewMode(mode)
    }

    // Maps a timestamp to an x offset along the seek bar track.
    private fun timestampToOffset(ms: Long): Float {
        val playTrackPadding = DimensionUtils.dpToPx(context, 32)
        // Scales the track width, minus 32 dp of padding, by ms over duration: width 1000 px with
        // 64 px padding, 15000 of 60000 ms gives 234 px.
        return ((binding.seekSlider.width - playTrackPadding) * ms / viewModel.getDuration().value).toFloat()
    }

    private fun updateWidth() {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Caps the configured width at the screen width minus 48 dp: on a 1080 px screen at
        // density 3 the cap is 936 px.
        layoutParams.width = (resources.getDimension(R.dimen.audio_view_width).toInt())
            .coerceAtMost(screenWidth - DimensionUtils.dpToPx(context, 48))
    }

    private fun subscribeObservables() {
        // With no lifecycle owner in the view tree, nothing is collected and the panel never
        // reacts to state changes.
        ViewTreeLifecycleOwner.get(this)?.also { lifecycleOwner ->

            collectWithLifecycle(viewModel.getEnabled().asStateFlow(), lifecycleOwner) { enabled ->
                visibility = if (enabled) VISIBLE else GONE
            }

            collectWithLifecycle(viewModel.getPlaying().asStateFlow(), lifecycleOwner) { playing ->
                binding.moreButton.setImageResource(if (playing) R.drawable.ic_player_pause else R.drawable.ic_player_play)
            }

            collectWithLifecycle(viewModel.getCurrentPosition().asStateFlow(), lifecycleOwner) { currentPosition ->
                val totalDuration = viewModel.getDuration().value
                // The displayed time is clamped so it never passes the total duration.
                binding.currentTimeText.text = DurationUtils.formatDuration(currentPosition.coerceAtMost(totalDuration))
                binding.karaokeView.updateHighlight(currentPosition)
                // Skips the progress update while the duration is still 0, which would otherwise
                // divide by zero.
                if (totalDuration > 0) {
                    val progress = (currentPosition * binding.seekSlider.max / totalDuration).toInt()
                    binding.seekSlider.progress = progress.coerceAtMost(binding.seekSlider.max)
                }
            }

            collectWithLifecycle(viewModel.getDuration().asStateFlow(), lifecycleOwner) { duration ->
                binding.totalTimeText.text = DurationUtils.formatDuration(duration)
            }

            collectWithLifecycle(viewModel.getLoopStart().asStateFlow(), lifecycleOwner) { position ->
                if (position > 0L) {
                    binding.iconImage.translationX = timestampToOffset(position)
                    binding.iconImage.visibility = VISIBLE
                } else {
                    binding.iconImage.visibility = GONE
                    binding.speedButton.isSelected = false
                }
            }

            collectWithLifecycle(viewModel.getLoopEnd().asStateFlow(), lifecycleOwner) { position ->
                if (position > 0) {
                    binding.thumbnailImage.translationX = timestampToOffset(position)
                    binding.thumbnailImage.visibility = VISIBLE
                    binding.speedButton.isSelected = true
                } else {
                    binding.thumbnailImage.visibility = GONE
                }
            }

            collectWithLifecycle(viewModel.getPlaybackSpeed().asStateFlow(), lifecycleOwner) { speed ->
                binding.listButton.isSelected = speed == SLOW_PLAYBACK_SPEED
                binding.settingsButton.isSelected = speed == NORMAL_PLAYBACK_SPEED
                binding.shareButton.isSelected = speed == FAST_PLAYBACK_SPEED
            }

            collectWithLifecycle(viewModel.getSubtitles(), lifecycleOwner) { subtitles ->
                binding.pinButton.isEnabled = subtitles.isNotEmpty()
                if (subtitles.isNotEmpty()) {
                    binding.karaokeView.setScripts(subtitles)
                    binding.karaokeView.showCaptions { position -> viewModel.seekTo(position.toLong()) }
                }
            }

        }
    }
}
