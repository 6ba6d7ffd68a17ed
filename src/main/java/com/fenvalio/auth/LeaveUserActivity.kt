/*
 * Runs the account-deletion screen. The agree check box controls the confirm button, and tapping
 * the content area toggles that box. Confirming asks the view model to delete the account. The
 * screen closes from the app bar's close action or when the view model's completion stream emits.
 */
package com.fenvalio.auth

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import com.fenvezo.android.flow.collect
import com.fenvalio.auth.viewmodel.LeaveUserViewModel
import com.taldaro.components.control.SpindleCheckBox
import com.taldaro.orc.R
import com.taldaro.orc.databinding.ActivityLeaveUserBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeaveUserActivity : Hilt_LeaveUserActivity() {

    private val viewModel: LeaveUserViewModel by viewModels()

    /**
     * Lazy, so the layout is inflated and set as content on first access; onCreate touches it
     * right after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityLeaveUserBinding>(this, R.layout.activity_leave_user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.appBar.setOnCloseListener(::closeOnClick)

        binding.confirmButton.apply {
            val checkBox = binding.agreeCheckBox
            setOnClickListener { confirmDeleteAccount(checkBox, it) }
            // The button's enabled state changes only when the box changes, so its starting state
            // is whatever the inflated layout gives it.
            checkBox.setOnCheckedChangeListener { checkBox, isChecked -> syncButtonEnabled(this, checkBox, isChecked) }
        }


        binding.contentLayout.setOnClickListener(::toggleDeleteCheck)

        subscribeObservers()
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    override val screenName: String get() {
        return "Leave User"
    }

    private fun confirmDeleteAccount(agreeCheckBox: SpindleCheckBox, view: View) {
        // The box is checked again here, so a click that arrives while it is unchecked deletes
        // nothing.
        if (agreeCheckBox.isChecked) {
            viewModel.deleteAccount()
        }
    }

    private fun syncButtonEnabled(button: AppCompatButton, checkBox: CompoundButton, isChecked: Boolean) {
        button.isEnabled = isChecked
    }

    private fun toggleDeleteCheck(view: View) {
        binding.agreeCheckBox.toggle()
    }

    private fun subscribeObservers() {
        // Each value the deletion-completed stream emits finishes this activity.
        viewModel.deleteAccountCompleted()
            .collect(this) {
                finish()
            }
    }
}
