/*
 * Screen for a role-play. Loading the detail shows the scenario card, and closing that first card
 * starts the role-play in RoleplayViewModel. The record button toggles recording, but only during
 * the user's turn or while a recording runs. Back and the header close button both go through a
 * confirm dialog, which ends the role-play before finishing the screen.
 */
package com.jallelin.activity.roleplay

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
import com.jallelin.activity.roleplay.modal.RoleplayScenarioModal
import com.jallelin.activity.databinding.RoleplayBinding
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY
import com.jallelin.component.tooltip.HintPopupWindow
import com.jallelin.model.Hint
import com.jallelin.utils.OrientationLocker
import com.jallelin.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Role-play screen: shows the scenario, then the user and the partner talk by voice; the hint
 * button lists the scenario's hints.
 */
@AndroidEntryPoint
class RoleplayActivity : Hilt_RoleplayActivity() {

    private lateinit var binding: RoleplayBinding

    private val viewModel by viewModels<RoleplayViewModel>()

    private val permissionHelper = PermissionHelper()

    private val messageAdapter = MessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        OrientationLocker.toggleOrientation(this)

        binding = RoleplayBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Back does not leave at once; it asks for confirmation first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showQuitDialog()
        })
        setContentView(binding.root)

        binding.header.setOnCloseListener { showQuitDialog() }
        binding.chatTimeline.layoutManager = LinearLayoutManager(this)
        binding.chatTimeline.adapter = messageAdapter
        // Reopening the scenario later does not start the role-play again.
        binding.scenarioTrigger.setOnClickListener { showScenario(start = false) }
        binding.hintTrigger.setOnClickListener {
            // Each hint becomes a Hint with an empty second field; no popup is shown when there
            // are no hints.
            val hints = viewModel.getHints().map { Hint(it, "") }
            if (hints.isNotEmpty()) HintPopupWindow(this, hints).showAt(binding.hintTrigger, Gravity.TOP)
        }
        binding.record.setOnClickListener { onRecordClicked() }
        observeViewModel()
    }

    private fun showQuitDialog() {
        ConfirmDialogs.showConfirmDialog(this) {
            // Ends the role-play before finish; the view model completes the chat on a scope of
            // its own.
            viewModel.finishRoleplay()
            finish()
        }
    }

    /** Shows the scenario; the first time, closing it starts the role-play. */
    private fun showScenario(start: Boolean) {
        val detail = viewModel.getDetail().value ?: return
        // Cancelable only when not starting, so the first card can be closed only by its button.
        // Only that first card starts the role-play.
        RoleplayScenarioModal(detail.title, detail.scenario, !start) {
            if (start) viewModel.startRoleplay()
        }.show(supportFragmentManager, "roleplay-scenario")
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
        // Each detail delivery shows the card with start = true. This includes redelivery to a
        // recreated screen, which shows a new card.
        viewModel.getDetail().observe(this) { showScenario(start = true) }
        viewModel.getMessages().observe(this) {
            // Adds the end marker only when the list does not already end with one.
            if (it.lastOrNull() !is EndOfReviewMessage) it.add(EndOfReviewMessage())
            messageAdapter.setMessages(it)
            messageAdapter.notifyDataSetChanged()
            // The list holds at least the marker, so the last index is never negative.
            binding.chatTimeline.smoothScrollToPosition(it.size - 1)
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
