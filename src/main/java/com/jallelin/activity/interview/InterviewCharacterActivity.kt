/*
 * Hosts the character interview. It binds InterviewCharacterViewModel to the layout, shows the
 * chat messages in a list, asks for a character once the activity detail loads while none is
 * chosen, and starts or stops recording from the record button. Turn-taking is decided in the view
 * model; this screen checks only canRecord and the current record state. Back and the header's
 * close button both go through a confirm dialog that finishes the interview and then the activity.
 */
package com.jallelin.activity.interview

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import app.coreutils2.PermissionUtils
import chat.EndOfReviewMessage
import chat.list.MessageAdapter
import com.jallelin.activity.ConfirmDialogs
import com.jallelin.activity.databinding.InterviewChatBinding
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY
import com.jallelin.component.tooltip.HintPopupWindow
import com.jallelin.model.Hint
import com.jallelin.utils.OrientationLocker
import com.jallelin.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Character interview screen: the user picks a book character, then asks it questions by voice;
 * the help button lists suggested questions.
 */
@AndroidEntryPoint
class InterviewCharacterActivity : Hilt_InterviewCharacterActivity() {

    private lateinit var binding: InterviewChatBinding

    private val viewModel by viewModels<InterviewCharacterViewModel>()

    private val permissionHelper = PermissionHelper()

    private val messageAdapter = MessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode is forced off and the orientation toggled before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        OrientationLocker.toggleOrientation(this)

        binding = InterviewChatBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showQuitDialog()
        })
        setContentView(binding.root)

        binding.header.setOnCloseListener { showQuitDialog() }
        binding.chatTimeline.layoutManager = LinearLayoutManager(this)
        binding.chatTimeline.adapter = messageAdapter
        binding.chatContext.setOnClickListener { showCharacterChoice() }
        // Hints are built from the suggested questions with an empty second value; the popup opens
        // only when there is at least one.
        binding.helpTrigger.setOnClickListener {
            val hints = (viewModel.getSuggestedQuestions().value ?: emptyList()).map { Hint(it, "") }
            if (hints.isNotEmpty()) HintPopupWindow(this, hints).showAt(binding.helpTrigger, Gravity.TOP)
        }
        binding.record.setOnClickListener { onRecordClicked() }
        observeViewModel()
    }

    private fun showQuitDialog() {
        ConfirmDialogs.showConfirmDialog(this) {
            viewModel.finishInterview()
            finish()
        }
    }

    /** Lists the book's characters; the one picked is interviewed. */
    private fun showCharacterChoice() {
        // Does nothing until the activity detail has loaded. The dialog cannot be cancelled while
        // no character is selected, because nothing else selects one.
        val characters = viewModel.getActivityDetail().value?.characters ?: return
        AlertDialog.Builder(this)
            .setTitle(viewModel.getActivityDetail().value?.book?.title)
            .setItems(characters.map { it.name }.toTypedArray()) { _, which ->
                viewModel.selectCharacter(characters[which])
            }
            .setCancelable(viewModel.getSelectedCharacter().value != null)
            .show()
    }

    private fun onRecordClicked() {
        // A tap during recording always gets through, so the user can stop even when canRecord is
        // false.
        if (!viewModel.canRecord() && viewModel.currentRecordState() != RECORDING_IN_PROGRESS) return
        // Without microphone permission this tap only asks for it and does not start recording.
        if (!permissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            permissionHelper.requestPermissions(this, PermissionUtils.REQ_RECORDING_AUDIO, Manifest.permission.RECORD_AUDIO)
            return
        }
        when (viewModel.currentRecordState()) {
            // FAILED is handled like READY, so after a failed round the user can simply record
            // again.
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
        // Runs on each activity detail value, but opens the character choice only while no
        // character has been selected.
        viewModel.getActivityDetail().observe(this) {
            if (viewModel.getSelectedCharacter().value == null) showCharacterChoice()
        }
        viewModel.getMessages().observe(this) {
            it.add(EndOfReviewMessage())
            messageAdapter.setMessages(it)
            messageAdapter.notifyDataSetChanged()
            binding.chatTimeline.smoothScrollToPosition(it.size - 1)
        }
        viewModel.recordStateLive.observe(this) { if (it == 5) ConfirmDialogs.showAlertDialog(this) }
        // When the countdown times out, the recording is stopped as if the user had tapped.
        viewModel.recordTimeout.observe(this) { if (it) viewModel.stopRecording() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the microphone request is passed on to the helper.
        if (requestCode == PermissionUtils.REQ_RECORDING_AUDIO) permissionHelper.onRequestPermissionsResult(this, grantResults)
    }
}
