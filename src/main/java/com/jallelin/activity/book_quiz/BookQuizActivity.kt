/*
 * Runs a book quiz screen: a chat timeline, a record button, a countdown timer and score display
 * driven by BookQuizViewModel. onCreate inflates the binding, binds the view model and sends back
 * presses to a quit confirmation. onPostCreate wires the list and click listeners and then
 * subscribes to the view model's LiveData, so every observer runs against views that already
 * exist. A record tap passes the view model's canRecord gate, then a microphone permission check,
 * then toggles recording by the current recorder state. The PermissionHandler methods hand their
 * work to one PermissionHelper instance.
 */
package com.jallelin.activity.book_quiz

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.coreutils2.PermissionUtils
import chat.EndOfReviewMessage
import chat.list.MessageAdapter
import com.jallelin.activity.ConfirmDialogs
import com.jallelin.activity.book_quiz.model.BookQuiz
import com.jallelin.activity.book_quiz.modal.QuizResultDialog
import com.jallelin.activity.databinding.BookQuizBinding
import com.jallelin.annotation.ChatStates
import com.jallelin.annotation.RECORDING_ANALYZING
import com.jallelin.annotation.RECORDING_FAILED
import com.jallelin.annotation.RECORDING_IN_PROGRESS
import com.jallelin.annotation.RECORDING_READY
import com.jallelin.component.AnchoredPopup
import com.jallelin.component.TimeoutDialog
import com.jallelin.utils.OrientationLocker
import com.jallelin.utils.PermissionHandler
import com.jallelin.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt requires this annotation because the class extends the generated Hilt_BookQuizActivity.
 */
@AndroidEntryPoint
class BookQuizActivity : Hilt_BookQuizActivity(), PermissionHandler {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BookQuizBinding

    /**
     * The viewModels delegate creates the view model lazily and keeps the same instance across
     * configuration changes.
     */
    private val viewModel by viewModels<BookQuizViewModel>()

    private val permissionDelegate: PermissionHelper = PermissionHelper()

    /**
     * Created with the activity but attached to the timeline only in onPostCreate.
     */
    private val messageAdapter = MessageAdapter()

    /**
     * Shared by the system back callback and the header close button; the activity finishes only
     * if the user confirms.
     */
    private fun showQuitDialog() {
        ConfirmDialogs.showConfirmDialog(this) {
            finish()
        }
    }

    private fun toggleRecording() {
        when (viewModel.currentRecorderState()) {
            // RECORDING_READY and RECORDING_FAILED both start recording and RECORDING_IN_PROGRESS
            // stops it. Taps in any other state do nothing.
            RECORDING_READY, RECORDING_FAILED -> {
                viewModel.startRecording()
                binding.record.startRecordingAnimation()
            }

            RECORDING_IN_PROGRESS -> {
                viewModel.stopRecording()
            }

            else -> {}
        }
    }

    /**
     * The score and max score are read when the dialog is built. Closing it reports back to the
     * view model.
     */
    private fun showResultDialog(quiz: BookQuiz) {
        QuizResultDialog(
            quiz.coverImage,
            viewModel.score(),
            viewModel.maxScore()
        ) {
            viewModel.onResultDialogClosed()
        }.show(supportFragmentManager, "book-quiz")
    }

    /**
     * Observers are tied to this activity's lifecycle. LiveData hands its current value to each
     * new observer, so a recreated screen reacts again to values that are still set.
     */
    private fun observeViewModel() {
        viewModel.quizResult().observe(this) {
            showResultDialog(it)
        }
        viewModel.messages().observe(this) {
            // The marker is appended to the emitted list itself, so it always sits last, and the
            // index passed below is that marker's. Four messages become five, giving index 4. An
            // empty list still yields index 0. The same list delivered again (a recreated screen)
            // already ends with it.
            if (it.lastOrNull() !is EndOfReviewMessage) it.add(EndOfReviewMessage())
            messageAdapter.setMessages(it)
            messageAdapter.notifyDataSetChanged()
            // The marker added above makes the list hold at least one item, so the position is
            // never negative.
            binding.chatTimeline.smoothScrollToPosition(it.size -1)
        }
        viewModel.synthesizedVoiceSpeaking.observe(this) {
            binding.hostProfileImage.isActivated = it
        }
        viewModel.recorderState().observe(this) { state ->
            if (state == RECORDING_IN_PROGRESS) {
                binding.timer.isActivated = true
            } else if (state == RECORDING_ANALYZING) {
                binding.timer.isActivated = false
            } else if (state == RECORDING_FAILED) {
                // After this alert the state stays RECORDING_FAILED, so the next tap starts
                // recording again through toggleRecording.
                ConfirmDialogs.showAlertDialog(this)
            }
            // Cleared for every state other than RECORDING_IN_PROGRESS, including the ones not
            // handled above.
            binding.guestProfileImage.isActivated = state == RECORDING_IN_PROGRESS
        }
        viewModel.countdownTimeout().observe(this) {
            if (it) {
                // stop recording once the countdown runs out
                viewModel.stopRecording()
            }
        }
        viewModel.quizStatus().observe(this) {
            if (it == ChatStates.ENDED) {
                // Once the quiz has ended, dismissing this dialog turns the record button into an
                // exit button and replaces the recording click listener.
                val timeoutDialog = TimeoutDialog(this)
                timeoutDialog.setOnDismissListener {
                    binding.record.showFinished()
                    binding.record.setOnClickListener {
                        finish()
                    }
                }
                timeoutDialog.showOn(binding.root)
            }
        }
        // A false value is ignored; only a correct answer shows the popup.
        viewModel.answerCorrect().observe(this) {
            if (it) {
                val anchoredPopup = AnchoredPopup(this)
                anchoredPopup.showAnchoredTo(binding.root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode applies to the whole app, not only this screen, and forces the light
        // theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        OrientationLocker.toggleOrientation(this)

        binding = BookQuizBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The callback is created enabled, so the system back gesture never finishes the activity
        // without the confirm dialog.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showQuitDialog()
            }
        })

        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.header.setOnCloseListener {
            showQuitDialog()
        }

        binding.chatTimeline.layoutManager = LinearLayoutManager(this)
        binding.chatTimeline.adapter = messageAdapter
        // The canRecord gate runs before the permission check, so a blocked tap never triggers a
        // permission prompt.
        binding.record.setOnClickListener {
            if (!viewModel.canRecord()) {
                return@setOnClickListener
            }
            val hasPermission = hasPermission(this, Manifest.permission.RECORD_AUDIO)
            if (hasPermission) {
                toggleRecording()
            } else if (!hasPermission) {
                // Granting the permission does not start recording; the result handler below only
                // forwards to the helper, so the user must tap again.
                requestPermissions(this, PermissionUtils.REQ_RECORDING_AUDIO, Manifest.permission.RECORD_AUDIO)
            }
        }
        binding.scoreBox.isActivated = true
        binding.timer.isActivated = false
        // The timer starts inactive and is activated only when the recorder state becomes
        // RECORDING_IN_PROGRESS.
        binding.timer.setSecond(20L)

        observeViewModel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes go only to the superclass.
        if (requestCode == PermissionUtils.REQ_RECORDING_AUDIO) {
            onRequestPermissionsResult(this, grantResults)
        }
    }

    /**
     * This method and the ones below fulfil PermissionHandler by passing their arguments to
     * permissionDelegate unchanged.
     */
    override fun hasPermission(context: Context, permission: String): Boolean {
        return permissionDelegate.hasPermission(context, permission)
    }

    override fun onRequestPermissionsResult(context: Context, grantResults: IntArray) {
        permissionDelegate.onRequestPermissionsResult(context, grantResults)
    }

    override fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        permissionDelegate.requestPermissions(activity, requestCode, *permissions)
    }

    override fun requestPermissionsFromFragment(fragment: Fragment) {
        permissionDelegate.requestPermissionsFromFragment(fragment)
    }

    override fun requestPermissionsWithRationale(activity: Activity, requestCode: Int, vararg permissions: String) {
        permissionDelegate.requestPermissionsWithRationale(activity, requestCode, *permissions)
    }

    override fun openAppSettings(activity: Activity) {
        permissionDelegate.openAppSettings(activity)
    }
}
