/*
 * Embeds a course video player in a card and keeps it in step with a VideoViewModel taken from the
 * view tree's ViewModelStoreOwner. When attached, the view sends taps on its controls and player
 * events to the view model. It then collects the view model's state flows and applies them to the
 * player and controls: visibility, play or pause, subtitles, path, dimming and position. Opening
 * fullscreen passes the current state to VideoActivity in intent extras. The result callback then
 * restores play, subtitle and position state, and releases the player when the activity sends back
 * close.
 */
package com.taldaro.coursebook.video

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.fenvezo.android.flow.collectWithLifecycle
import com.fenvezo.widget.listener.SeekBarChangeAdapter
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.VideoPlayerBinding
import com.taldaro.coursebook.video.fullscreen.VideoActivity
import kotlinx.coroutines.flow.asStateFlow
import app.coreutils.time.DurationUtils

class VideoView(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet) {

    private val binding = VideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy because the store owner can only be found once the view is in a tree; reading it before
     * attach fails on the !! assertion.
     */
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[VideoViewModel::class.java]
    }
    /**
     * Registration runs at construction, so AndroidX requires the view to be created before the
     * activity reaches STARTED; a context that is not an AppCompatActivity throws
     * ClassCastException.
     */
    private val fullscreenLauncher = (context as AppCompatActivity).registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result is expected to carry an intent; a null one throws here.
            val data = result.data!!
            val close = data.getBooleanExtra("close", false)
            viewModel.updateState(
                playing = data.getBooleanExtra("playing", false),
                subtitleEnabled = data.getBooleanExtra("subtitleExpanded", false),
            )
            // The seek is posted to the main looper, so it runs in a later message instead of
            // inside this callback.
            Handler(Looper.getMainLooper()).post {
                binding.videoView.seekTo(data.getIntExtra("currentPosition", 0))
            }

            if (close) {
                // Released only after the returned state has been applied.
                releasePlayer()
            }
        }
    }

    fun setViewMode(viewMode: Int) {
        viewModel.setViewMode(viewMode)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.lifecycleOwner = findViewTreeLifecycleOwner()
        binding.videoViewModel = viewModel

        binding.videoView.setOnPreparedListener { player ->
            binding.root.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning the same params back makes the view request a new layout, so the
            // WRAP_CONTENT height is applied now that the video size is known.
            binding.root.layoutParams = binding.root.layoutParams
            binding.totalTimeText.text = DurationUtils.formatDuration(player.duration.toLong())
        }

        // Treat every playback error as handled
        binding.videoView.setOnErrorListener { _, _, _ ->
            true
        }

        binding.videoView.setOnCompletionListener { viewModel.onPlaybackCompleted() }

        binding.videoFrame.setOnClickListener { viewModel.onOverlayClicked() }
        binding.playButton.setOnClickListener { viewModel.onPlayPauseClicked() }
        binding.seekSlider.setOnSeekBarChangeListener(object : SeekBarChangeAdapter {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The duration check skips seeks while nothing is prepared. With max 1000,
                // duration 60000 and progress 250, the target is 250*60000/1000 = 15000 ms; the
                // Long math keeps the product from overflowing Int.
                if (fromUser && binding.videoView.duration > 0) {
                    binding.videoView.seekTo((progress.toLong() * binding.videoView.duration / seekBar.max).toInt())
                }
            }
        })
        binding.captionButton.setOnClickListener { viewModel.onSubtitleClicked() }
        binding.fullscreenButton.setOnClickListener { viewModel.openFullscreen() }
        binding.rewindButton.setOnClickListener {
            // The rewind button stops playback and resets the view model instead of seeking to the
            // start.
            releasePlayer()
        }

        // Collectors start after all listeners are in place.
        subscribeObserverbles()
    }

    private fun subscribeObserverbles() {
        // Without a lifecycle owner, no state is ever collected.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            collectWithLifecycle(viewModel.enabled.asStateFlow(), lifecycleOwner) { enabled ->
                visibility = if (enabled) VISIBLE else GONE
            }
            collectWithLifecycle(viewModel.playing.asStateFlow(), lifecycleOwner) { playing ->
                if (viewModel.enabled.value) {
                    if (playing) {
                        binding.playButton.setImageResource(R.drawable.video_playing)
                        binding.videoView.start()
                    } else {
                        binding.playButton.setImageResource(R.drawable.video_paused)
                        binding.videoView.pause()
                    }
                }
            }
            collectWithLifecycle(viewModel.subtitles.asStateFlow(), lifecycleOwner) { subtitles ->
                binding.captionButton.isEnabled = subtitles.isNotEmpty()
                if (subtitles.isNotEmpty()) {
                    binding.karaokeView.setScripts(subtitles)
                    // Tapping a caption seeks the player to the time the karaoke view passes in.
                    binding.karaokeView.showCaptions {
                        binding.videoView.seekTo(it)
                    }
                }
            }
            collectWithLifecycle(viewModel.subtitleEnabled.asStateFlow(), lifecycleOwner) { subtitleEnabled ->
                binding.captionButton.isSelected = subtitleEnabled
            }
            collectWithLifecycle(viewModel.path.asStateFlow(), lifecycleOwner) { path ->
                if (path.isNotEmpty()) {
                    binding.videoView.setVideoPath(path)
                }
            }
            collectWithLifecycle(viewModel.dimming.asStateFlow(), lifecycleOwner) { dimming ->
                ObjectAnimator.ofFloat(binding.videoFrame, "alpha", if (dimming) 0f else 1f, if (dimming) 1f else 0f).apply {
                    duration = 240
                }.also { animator ->
                    animator.start()
                }
                binding.rewindButton.isActivated = dimming
            }
            collectWithLifecycle(viewModel.position.asStateFlow(), lifecycleOwner) {
                // The emitted value is ignored, and the live player position is read instead. At
                // 30000 ms of 120000 with slider max 1000, progress becomes 250.
                val position = binding.videoView.currentPosition
                binding.currentTimeText.text = DurationUtils.formatDuration(position.toLong())
                if (binding.videoView.duration > 0) {
                    binding.karaokeView.updateHighlight(position.toLong())
                    binding.seekSlider.progress = (position.toLong() * binding.seekSlider.max / binding.videoView.duration).toInt()
                }
            }
        }
    }

    /**
     * Pauses before stopping, then clears the view model's state.
     */
    private fun releasePlayer() {
        binding.videoView.pause()
        binding.videoView.stopPlayback()
        viewModel.release()
    }

    /**
     * As an extension, path, playing, subtitleEnabled and subtitles resolve to the view model. The
     * result callback reads back "currentPosition", "playing", "subtitleExpanded" and "close".
     */
    private fun VideoViewModel.openFullscreen() {
        val intent = Intent(context, VideoActivity::class.java).apply {
            putExtra("videoPath", path.value)
            putExtra("playing", playing.value)
            putExtra("position", binding.videoView.currentPosition)
            putExtra("subtitleExpanded", subtitleEnabled.value)
            // Subtitles are added only when the list is not empty, and are cast to a parcelable
            // list.
            subtitles.value.takeIf { it.isNotEmpty() }?.let { value ->
                @Suppress("UNCHECKED_CAST")
                putParcelableArrayListExtra("subtitles", value as ArrayList<out Parcelable>)
            }
        }
        fullscreenLauncher.launch(intent)
        // Runs right after launch returns, not when the activity's result comes back.
        onFullscreenOpened()
    }
}
