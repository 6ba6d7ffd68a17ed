/*
 * Runs a spoken review quiz screen: a chat timeline of messages, a record button that starts and
 * stops audio capture through the view model, and dialogs for quiz results and comprehension keys.
 * onCreate binds the layout and view model and routes back presses to the close check.
 * onPostCreate wires the header, list and record button, then subscribes to view model LiveData
 * whose emissions open dialogs, refresh the list and switch the screen to its ended state.
 * Recording needs RECORD_AUDIO, and all permission work is forwarded to a PermissionHelper through
 * the PermissionHandler interface.
 */
package com.jallelin.activity.review_quiz

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.coreutils2.PermissionUtils
import chat.EndOfReviewMessage
import chat.list.MessageAdapter
import com.jallelin.activity.ConfirmDialogs
import com.jallelin.activity.R
import com.jallelin.activity.databinding.ReviewQuizBinding
import com.jallelin.activity.review_quiz.model.ReviewQuiz
import com.jallelin.activity.review_quiz.modal.ReviewQuizFragment
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY
import com.jallelin.component.AnchoredPopup
import com.jallelin.modal.ComprehensionModal
import com.jallelin.utils.OrientationLocker
import com.jallelin.utils.PermissionHandler
import com.jallelin.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils

@AndroidEntryPoint
class ReviewQuizActivity : Hilt_ReviewQuizActivity(), PermissionHandler {

    /**
     * The first read, in onCreate, inflates activity_review_quiz and installs it as the content
     * view; every later read returns that same binding.
     */
    private val binding: ReviewQuizBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_review_quiz)
    }

    /**
     * Scoped to this activity, so the view model and its LiveData outlive configuration changes
     * such as rotation.
     */
    private val viewModel: ReviewQuizViewModel by viewModels()

    /**
     * Tapping a message opens a comprehension modal that shows the message's text under the prompt
     * title.
     */
    private val messageAdapter = MessageAdapter() { message ->
        val title = getString(R.string.comprehension_key_prompt)
        val content = message.getText()
        ComprehensionModal(title, content).apply {
            show(supportFragmentManager, "review-quiz-comprehension-modal")
        }
    }

    private val permissionHelper = PermissionHelper()
    
    /**
     * Shared by the system back press and the header close button, so both paths apply the same
     * confirmation rule.
     */
    private fun onTimeoutOrFinish() {
        val chatState = viewModel.getChatState().value
        // Only the chat state 300 (ENDED) closes without asking; a null or any other state shows the
        // confirm dialog first.
        if (chatState == null || chatState != ChatStates.ENDED) {
            ConfirmDialogs.showConfirmDialog(this) {
                // Positive: finish
                finish()
            }
        } else {
            finish()
        }
    }

    private fun onStartButtonClick(view: View) {

        // Clicks are dropped while the view model reports that input is disabled.
        if (!viewModel.isInputEnabled()) return

        if (hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            startOrStopRecording()
        } else {
            // Request permission
            requestPermissions(this, PermissionUtils.REQ_RECORDING_AUDIO, Manifest.permission.RECORD_AUDIO)
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun startOrStopRecording() {
        // States other than RECORDING_READY, RECORDING_IN_PROGRESS and RECORDING_FAILED ignore the
        // click. RECORDING_FAILED starts recording the same way as RECORDING_READY.
        when (viewModel.getCurrentState()) {
            RECORDING_READY -> { // Start
                viewModel.startRecording()
                // The button switches to its recording look at once, without waiting for the view
                // model to report a new state.
                binding.record.showRecording()
            }
            RECORDING_IN_PROGRESS -> { // Stop
                viewModel.stopRecording()
            }
            RECORDING_FAILED -> {
                viewModel.startRecording()
                binding.record.showRecording()
            }
        }
    }

    /**
     * The try-another options are read from the view model each time a modal opens; the callback
     * asks the view model for another quiz.
     */
    private fun showReviewQuizModal(reviewQuiz: ReviewQuiz) {
        val isTryAnotherQuiz = viewModel.isTryAnotherQuiz()
        val tryAnotherQuizText = viewModel.getTryAnotherQuizText()
        val accentColor = viewModel.getAccentColor()

        ReviewQuizFragment(reviewQuiz,isTryAnotherQuiz,tryAnotherQuizText, accentColor) {
            viewModel.tryAnotherQuiz()
        }.show(supportFragmentManager, "review-quiz-modal")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Null emissions are ignored, and each non-null emission opens a new modal.
        viewModel.getReviewQuiz().observe(this) { reviewQuiz ->
            reviewQuiz?.let { showReviewQuizModal(it) }
        }

        // A trailing end-of-review entry is appended to the emitted list before the adapter
        // receives it, unless the list (delivered again to a recreated screen) already ends with one.
        viewModel.getMessages().observe(this) { messages ->
            if (messages.lastOrNull() !is EndOfReviewMessage) messages.add(EndOfReviewMessage())
            messageAdapter.setMessages(messages)
            messageAdapter.notifyDataSetChanged()
            // The append above means the list always has at least one entry, so an empty emission
            // becomes one entry and scrolls to position 0, never to -1.
            binding.chatTimeline.smoothScrollToPosition(messages.size - 1)
        }
        viewModel.getState().observe(this) { state ->
            if (state == RECORDING_FAILED) {
                // Only a failed recording gets a dialog here; other recording states change
                // nothing in this observer.
                ConfirmDialogs.showAlertDialog(this)
            }
        }
        viewModel.getTimeout().observe(this) { isSilent ->
            if (isSilent == true) {
                // A true timeout stops recording as if the user had tapped stop, while false or
                // null does nothing.
                viewModel.stopRecording()
            }
        }
        viewModel.getChatState().observe(this) { state ->
            if (state == ChatStates.ENDED) {
                // Clears the activated look that onCreate set, and turns the record button into a
                // button that closes the screen.
                binding.scoreBox.isActivated = false
                binding.record.showFinished()
                binding.record.setOnClickListener { finish() }
            }
        }
        viewModel.getShowPopup().observe(this) { show ->
            if (show == true) {
                // Each true emission builds and shows a new popup anchored to the root view.
                val popup = AnchoredPopup(this)
                val anchor: View = binding.root
                popup.showAnchoredTo(anchor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode applies to the whole app process, not just this screen, so the app
        // stays in light mode afterwards.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The portrait lock applies only when the device counts as a phone.
        OrientationLocker.lockOrientationIf(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { DeviceUtils.isPhone(this) }

        binding.scoreBox.isActivated = true

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        // Handle back presses
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onTimeoutOrFinish()
            }
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.header.setOnCloseListener { onTimeoutOrFinish() }

        binding.chatTimeline.layoutManager = LinearLayoutManager(this)
        binding.chatTimeline.adapter = messageAdapter

        binding.record.setOnClickListener { view ->
            onStartButtonClick(view)
        }

        // Runs after the record button listener is set, so the chat state 300 (ENDED) can replace that
        // listener with finish().
        observeViewModel()
    }

    /**
     * Requests with any other code are left to the superclass call alone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code the record button's request uses; the helper closes the quiz when it was refused.
        if (requestCode == PermissionUtils.REQ_RECORDING_AUDIO) onRequestPermissionsResult(this, grantResults)
    }

    /**
     * This method and the other PermissionHandler overrides below pass straight through to
     * permissionHelper, which holds the actual permission logic.
     */
    override fun hasPermission(context: Context, permission: String): Boolean {
        return permissionHelper.hasPermission(context, permission)
    }

    override fun onRequestPermissionsResult(
        context: Context,
        grantResults: IntArray
    ) {
        permissionHelper.onRequestPermissionsResult(context, grantResults)
    }

    override fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        permissionHelper.requestPermissions(activity, requestCode, *permissions)
    }

    override fun requestPermissionsFromFragment(fragment: Fragment) {
        permissionHelper.requestPermissionsFromFragment(fragment)
    }

    override fun requestPermissionsWithRationale(activity: Activity, requestCode: Int, vararg permissions: String) {
        permissionHelper.requestPermissionsWithRationale(activity, requestCode, *permissions)
    }

    override fun openAppSettings(activity: Activity) {
        permissionHelper.openAppSettings(activity)
    }
}
