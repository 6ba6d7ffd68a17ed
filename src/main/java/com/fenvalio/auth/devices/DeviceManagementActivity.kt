/*
 * Shows a list of UserDevice entries and lets the user deregister one after confirming in a
 * dialog. onCreate binds the layout, wires the buttons and the list, starts observing the view
 * model, then asks it to load devices. The view model's devices LiveData refills the adapter, and
 * its errorType LiveData opens an error dialog. The adapter hands a device back through its
 * callback to showDeregisterDialog, whose confirm button calls the view model's deregisterDevice.
 */
package com.fenvalio.auth.devices

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvalio.auth.devices.ui.DevicesAdapter
import com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel
import com.fenvalio.rest.response.UserDevice
import com.fenvalio.utils.SpacingItemDecoration
import com.taldaro.components.dialog.BaseSpindleDialog
import com.taldaro.components.dialog.MessageDialog
import com.taldaro.orc.R
import com.taldaro.orc.databinding.DeviceManagementBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceManagementActivity : Hilt_DeviceManagementActivity() {

    private val deviceManagementViewModel: DeviceManagementViewModel by viewModels()

    lateinit var binding: DeviceManagementBinding

    /**
     * Built at construction, before onCreate; its callback only opens the confirmation dialog for
     * the device the adapter passes back.
     */
    private var devicesAdapter = DevicesAdapter {
        showDeregisterDialog(it)
    }

    override val screenName: String get() {
        return "Device Management"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_management)
        // Touches outside the window do not close the activity, so only the icon and the action
        // button finish it.
        setFinishOnTouchOutside(false)
        initViews()
        observeViewModel()
        // Loading starts only after the binding has a lifecycle owner and both observers are
        // registered.
        deviceManagementViewModel.loadDevices()
    }

    private fun initViews() {
        binding.deviceIcon.setOnClickListener {
            finish()
        }
        // The view model is told about completion before the activity closes.
        binding.actionButton.setOnClickListener {
            deviceManagementViewModel.onDone()
            finish()
        }

        binding.deviceList.apply {
            adapter = devicesAdapter
            layoutManager = LinearLayoutManager(this@DeviceManagementActivity)
            // getDimension returns pixels as a float; toInt truncates, so 12.6 px becomes a 12 px
            // gap below each item.
            val itemBottomPadding = resources
                .getDimension(R.dimen.auth_device_list_item_bottom_padding)
            addItemDecoration(
                SpacingItemDecoration(
                    itemBottomPadding.toInt()
                )
            )
        }
    }

    /**
     * Setting lifecycleOwner lets layout expressions that read the view model's LiveData refresh
     * themselves.
     */
    private fun observeViewModel() = with(deviceManagementViewModel) {
        binding.viewModel = this
        binding.lifecycleOwner = this@DeviceManagementActivity

        devices.observe(this@DeviceManagementActivity) {
            devicesAdapter.setDevices(it)
            // Each emission redraws the whole list rather than animating single changes.
            devicesAdapter.notifyDataSetChanged()
        }
        errorType.observe(this@DeviceManagementActivity) {
            showErrorDialog(it)
        }
    }

    private fun showDeregisterDialog(device: UserDevice) {
        MessageDialog.MessageDialogBuilder().apply {
            setTitleResource(R.string.login_device_deregister_title)
            setMessageResource(R.string.login_device_deregister_des)
            // Only this button has an action; deregistration goes through the view model, whose
            // devices update refreshes the list.
            setFirstButtonTextRes(R.string.login_device_button_deregister) {
                deviceManagementViewModel.deregisterDevice(device)
            }
            setFirstButtonBackground(R.drawable.orc_button_deregister_bg)
            setSecondButtonTextRes(R.string.login_device_button_cancel)
            setButtonStyle(BaseSpindleDialog.BUTTON_STYLE_ALT)
            setIconResource(R.drawable.ic_warning_large)
            setIconTint(R.color.theme_color_brown)
        }.build(this).show()
    }

    private fun showErrorDialog(errorType: Int) {
        // Value 1 means loading failed and 2 means deregistration failed; any other value, such as
        // 0, returns without showing a dialog.
        val message = when (errorType) {
            1 -> R.string.login_device_fail_load_des
            2 -> R.string.login_device_fail_deregister_des
            else -> return
        }
        // The shifted bytes of a resource id are no resource (the dialog could not show them): the
        // title is the screen's failure title and the message the selected one.
        val titleRes = R.string.login_device_fail_title
        val messageRes = message
        MessageDialog.MessageDialogBuilder().apply {
            setButtonStyle(BaseSpindleDialog.BUTTON_STYLE_DEFAULT)
            setTitleResource(titleRes)
            setMessageResource(messageRes)

            setFirstButtonTextRes(R.string.login_device_fail_button_ok)
            setFirstButtonBackground(R.drawable.orc_button_primary_bg)
            setIconResource(R.drawable.ic_inform_large)
        }.build(this).show()
    }
}
