/*
 * Screen for sentence practice. Loading the detail shows the key-phrase card, and closing that
 * card calls startPractice on the view model. The record button toggles recording, but only during
 * the user's turn or while a recording runs, and it asks for microphone permission first. The hint
 * button lists the detail's keywords. When the chat state reaches ENDED, the score box turns off
 * and the record button becomes a finish button.
 */
package com.jallelin.activity.sentence_practice

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import app.coreutils2.PermissionUtils
import chat.EndOfReviewMessage
import chat.list.MessageAdapter
import com.jallelin.activity.ConfirmDialogs
import com.jallelin.activity.sentence_practice.modal.SentencePracticeModal
import com.jallelin.activity.databinding.SentencePracticeBinding
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY
import com.jallelin.component.tooltip.HintPopupWindow
import com.jallelin.model.Hint
import com.jallelin.utils.OrientationLocker
import com.jallelin.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sentence practice screen: shows the key phrase, then the user says sentences with it and
 * answers the follow-up questions by voice; the hint button lists the keywords.
 */
@AndroidEntryPoint
class SentencePracticeActivity : Hilt_SentencePracticeActivity() {

    private lateinit var binding: SentencePracticeBinding

    private val viewModel by viewModels<SentencePracticeViewModel>()

    private val permissionHelper = PermissionHelper()

    private val messageAdapter = MessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        OrientationLocker.toggleOrientation(this)

        binding = SentencePracticeBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Back asks for confirmation instead of leaving at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showQuitDialog()
        })
        setContentView(binding.root)

        binding.header.setOnCloseListener { showQuitDialog() }
        binding.chatTimeline.layoutManager = LinearLayoutManager(this)
        binding.chatTimeline.adapter = messageAdapter
        // Active while practising; the ENDED observer turns it off.
        binding.scoreBox.isActivated = true
        binding.hintTrigger.setOnClickListener {
            // Hints do nothing before the detail has loaded.
            val detail = viewModel.getDetail().value ?: return@setOnClickListener
            // Each keyword becomes a Hint with an empty second field; no popup is shown for an
            // empty list.
            val hints = detail.keywords.map { Hint(it, "") }
            if (hints.isNotEmpty()) HintPopupWindow(this, hints).showAt(binding.hintTrigger, Gravity.TOP)
        }
        binding.record.setOnClickListener { onRecordClicked() }
        observeViewModel()
    }

    private fun showQuitDialog() {
        // Confirming only closes the screen; nothing is sent to the view model first.
        ConfirmDialogs.showConfirmDialog(this) { finish() }
    }

    /** The key phrase card; closing it asks for the first sentence. */
    private fun showKeyPhrase() {
        val detail = viewModel.getDetail().value ?: return
        // Closing the card asks for the first sentence.
        SentencePracticeModal(detail.keyPhrase, detail.keywords) { viewModel.startPractice() }
            .show(supportFragmentManager, "sentence-practice-key-phrase")
    }

    private fun onRecordClicked() {
        // The tap is accepted during the user's turn, or while a recording runs so that it can be
        // stopped.
        if (!viewModel.canRecord() && viewModel.currentRecordState() != RECORDING_IN_PROGRESS) return
        // Without microphone permission the tap only asks for it; the user taps again once it is
        // granted.
        if (!permissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            permissionHelper.requestPermissions(this, PermissionUtils.REQ_RECORDING_AUDIO, Manifest.permission.RECORD_AUDIO)
            return
        }
        when (viewModel.currentRecordState()) {
            // After a failure, a tap starts a new recording.
            RECORDING_READY, RECORDING_FAILED -> {
                viewModel.startRecording()
                binding.record.startRecordingAnimation()
            }
            RECORDING_IN_PROGRESS -> viewModel.stopRecording()
            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Each detail delivery shows the key-phrase card, including redelivery to a recreated
        // screen.
        viewModel.getDetail().observe(this) { showKeyPhrase() }
        viewModel.getMessages().observe(this) {
            // An end marker is appended to the delivered list itself on every delivery, before it
            // reaches the adapter.
            it.add(EndOfReviewMessage())
            messageAdapter.setMessages(it)
            messageAdapter.notifyDataSetChanged()
            // Scrolls to the last item; the list is never empty here, because the marker was just
            // added.
            binding.chatTimeline.smoothScrollToPosition(it.size - 1)
        }
        viewModel.getChatState().observe(this) {
            // Once ended, the record button is replaced by a button that closes the screen.
            if (it == ChatStates.ENDED) {
                binding.scoreBox.isActivated = false
                binding.record.showFinished()
                binding.record.setOnClickListener { finish() }
            }
        }
        // An alert dialog is shown when the record state is 5.
        viewModel.recordStateLive.observe(this) { if (it == 5) ConfirmDialogs.showAlertDialog(this) }
        // A timeout stops the recording, as a second tap would.
        viewModel.recordTimeout.observe(this) { if (it) viewModel.stopRecording() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the audio-recording request is passed to the helper.
        if (requestCode == PermissionUtils.REQ_RECORDING_AUDIO) permissionHelper.onRequestPermissionsResult(this, grantResults)
    }
}
