/*
 * Shows one track row in a RecyclerView and turns taps into playback requests, download-record
 * events or status callbacks. bind stores the track and editing flag, then picks one of three
 * control layouts: edit controls, a running equalizer or the play button. It also sets the
 * download icon and wheel from the track's status and loads the thumbnail. A tap reads the stored
 * download record to choose an action, but in edit mode it only toggles the checkbox, whose
 * listener reports the mark through onDeleteMarker. bind must run before any tap or check change,
 * since those paths dereference the stored track.
 */
package com.fenvalio.audiobook.track

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.rentador.BookItem
import com.fenvezo.wrapper.Baskia
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.database.DownloadStore
import com.taldaro.orc.R
import com.taldaro.orc.databinding.PlaylistTrackItemBinding
import event.Events.TrackEvents
import network.NetworkUtil

class TrackViewHolder(
    private val binding: PlaylistTrackItemBinding,
    private val onChangePlayStatus: (track: BookItem, playStatus: Int) -> Unit,
    private val onDeleteMarker: (trackId: String, checked: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    CompoundButton.OnCheckedChangeListener
{
    // Set by bind; the click and check handlers assert that it is non-null.
    private var track: BookItem? = null
    // While true, taps toggle the checkbox and setPlaying does nothing.
    private var editing = false

    // The cast throws if the equalizer's drawable is not an AnimationDrawable; the show functions
    // start and stop it.
    private val equalizerAnimation = binding.equalizer.drawable as AnimationDrawable
    // The play button's word shows and hides with it.
    private val playLabel = binding.root.findViewById<View>(R.id.playlist_track_play_label)!!

    init {
        binding.dragHandle.isHapticFeedbackEnabled = true

        itemView.setOnClickListener { view ->
            when {
                editing -> {
                    // Toggling the checkbox fires onCheckedChanged, so a tap in edit mode reaches
                    // onDeleteMarker.
                    binding.checkedBox.isChecked = !binding.checkedBox.isChecked
                }
                !editing -> {
                    handleClick(view)
                }
            }
        }
    }

    private fun handleClick(view: View) {
        val trackId = track!!.id
        // The status comes from the stored download record at tap time, not from the bound track's
        // downloadStatus.
        val downloadRecord = DownloadStore.getInstance(view.context)
            .findUserDownload(trackId)

        // Without a download record the track is handled like status 7.
        val status = downloadRecord?.status ?: 7
        // Statuses outside 1 to 7 match no branch, and the tap does nothing.
        when (status) {
            1, 3 -> {
                postPlayRequest()
            }
            2 -> {
                EventBusHolder.post(TrackEvents.PlayRequest(trackId))
            }
            4, 7 -> {
                // The owner's callback gets the status as is, including 7 when no record exists.
                onChangePlayStatus(track!!, status)
            }
            5, 6 -> {
                postRecord(view.context)
            }
        }
    }

    private fun postRecord(context: Context) {
        // The record is posted only while the device is offline; when connected, the tap does
        // nothing.
        if (NetworkUtil.isConnected(context)) {
            return
        }
        val trackId = track!!.id
        // A fresh lookup is posted here rather than the record read in handleClick.
        val record = DownloadStore.getInstance(context)
            .findUserDownload(trackId)
        EventBusHolder.post(TrackEvents.Record(record))
    }

    private fun postPlayRequest() {
        val trackId = track!!.id
        EventBusHolder.post(TrackEvents.PlayRequest(trackId))
    }

    // Download progress scaled to 0..360 for the progress wheel.
    private val progressAngle: Int
        get() {
            // Multiplying before dividing keeps precision: 50 of 200 downloaded gives 50 * 360 /
            // 200 = 90. A total of zero or less gives 0 instead of dividing by zero.
            return if (track!!.totalSize > 0) {
                (track!!.downloadedSize * 360 / track!!.totalSize).toInt()
            } else {
                0
            }
        }

    // Each of the three show functions sets the same views and the animation, so only one control
    // layout is visible whatever the last binding left behind.
    private fun showPlayButton() = binding.apply {
        equalizerAnimation.stop()
        equalizer.visibility = View.GONE
        playButton.visibility = View.VISIBLE
        playLabel.visibility = View.VISIBLE
        checkedBox.visibility = View.GONE
        dragHandle.visibility = View.GONE
    }

    private fun showEqualizer() = binding.apply {
        equalizerAnimation.start()
        equalizer.visibility = View.VISIBLE
        playButton.visibility = View.GONE
        playLabel.visibility = View.GONE
        checkedBox.visibility = View.GONE
        dragHandle.visibility = View.GONE
    }

    private fun showEditing() = binding.apply {
        equalizerAnimation.stop()
        equalizer.visibility = View.GONE
        playButton.visibility = View.GONE
        playLabel.visibility = View.GONE
        checkedBox.visibility = View.VISIBLE
        dragHandle.visibility = View.VISIBLE
    }

    private fun grayOutThumbnail() = binding.apply {
        val matrix = ColorMatrix()
        // Saturation 0 renders the thumbnail in grayscale; bind clears the filter and alpha first
        // because holders are reused.
        matrix.setSaturation(0f)
        thumbnail.colorFilter = ColorMatrixColorFilter(matrix)
        thumbnail.alpha = 0.85f
    }

    fun bind(track: BookItem, editing: Boolean, playing: Boolean) {
        this.track = track
        this.editing = editing

        with(binding) {
            titleText.text = track.title
            seriesText.text = track.subtitle

            // The listener is detached while the bound value is set, so this change in code does
            // not report a mark through onDeleteMarker, and is then reattached.
            checkedBox.setOnCheckedChangeListener(null)
            checkedBox.isChecked = track.isMarked
            checkedBox.setOnCheckedChangeListener(this@TrackViewHolder)
            // Clears any gray-out left from a previously bound unavailable track.
            thumbnail.colorFilter = null
            thumbnail.alpha = 1.0f
        }

        when {
            // Editing takes precedence over playing; only when neither holds is the play button
            // shown.
            editing -> showEditing()
            playing -> showEqualizer()
            else -> showPlayButton()
        }

        if (track.isUnavailable) {
            grayOutThumbnail()
        }

        updateDownloadStatus(track.downloadStatus)
        // bind passes progressAngle, on the 0 to 360 scale, straight to the wheel's primary
        // progress.
        updateProgress(progressAngle)

        Baskia.loadUrlWithPlaceholder(
            binding.root.context,
            binding.thumbnail,
            track.thumbnailUrl,
            R.drawable.thumbnail_default
        )
    }

    fun updateDownloadStatus(status: Int) = binding.apply {
        // A status not listed here changes neither the icon nor the wheel.
        when (status) {
            0, 7 -> {
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setBackgroundResource(R.drawable.ic_bookshelf_cloud_bg)
                downloadIcon.setImageResource(R.drawable.ic_bookshelf_cloud)
                downloadWheel.stopSpinning()
                downloadWheel.visibility = View.GONE
            }
            1, 3 -> {
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setBackgroundResource(R.drawable.transparent)
                downloadIcon.setImageResource(R.drawable.ic_download_inprogress)
                downloadWheel.stopSpinning()
                downloadWheel.visibility = View.VISIBLE
                downloadWheel.setSecondaryProgress(0)
                // Status 1 or 3 shows progress on the wheel's primary track; statuses 2, 5 and 6
                // below show it as secondary progress, with primary at 0.
                downloadWheel.setProgress(progressAngle)
            }
            2, 5, 6 -> {
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setBackgroundResource(R.drawable.transparent)
                // Status 2 gets the pending icon, 6 the stop icon and 5 the retry icon.
                val imageId = when (status) {
                    2 ->
                        R.drawable.ic_download_pending
                    6 ->
                        R.drawable.ic_download_stop
                    else ->
                        R.drawable.ic_download_retry
                }
                downloadIcon.setImageResource(imageId)
                downloadWheel.visibility = View.VISIBLE
                downloadWheel.setProgress(0)
                downloadWheel.setSecondaryProgress(progressAngle)
                downloadWheel.stopSpinning()
            }
            // Status 4 or 11 hides both the icon and the wheel.
            4, 11 -> {
                downloadWheel.stopSpinning()
                downloadWheel.visibility = View.GONE
                downloadIcon.visibility = View.GONE
            }
            9, 10 -> {
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setBackgroundResource(R.drawable.transparent)
                downloadIcon.setImageResource(R.drawable.ic_download_unzip)
                downloadWheel.visibility = View.VISIBLE
                // Status 9 or 10 spins the wheel instead of showing a progress value.
                downloadWheel.startSpinning()
            }
        }
    }

    fun setPlaying(isPlaying: Boolean) {
        // In edit mode the checkbox and drag handle stay visible whatever the playback state.
        if (editing) {
            return
        } else if (isPlaying) {
            showEqualizer()
        } else if (!isPlaying) {
            showPlayButton()
        }
    }

    fun updateProgress(progress: Int) {
        binding.downloadWheel.setProgress(progress)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Reports the track's uid, not its id, with the new checked state.
        onDeleteMarker(track!!.uid, isChecked)
    }
}
