package com.fenvalio.auth.devices.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenvalio.domain.device.DeviceRepository
import com.fenvalio.rest.helper.AuthRequestHelper
import com.fenvalio.rest.response.UserDevice
import com.fenvalio.utils.AppUtils
import kotlinx.coroutines.launch
import session.UserSession

/**
 * The devices of the account being signed in (the screen's "id" and hashed "password" extras) or,
 * without them, of the signed-in account. Deregistering frees a place (at most two devices); Done
 * signs in again with the same credentials, so the waiting sign-in screen gets its result.
 */
class DeviceManagementViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository,
    private val savedState: SavedStateHandle,
) : AndroidViewModel(application) {

    private val _devices = MutableLiveData<List<UserDevice>>()
    val devices: LiveData<List<UserDevice>> = _devices

    /** ERROR_LOAD or ERROR_DEREGISTER, for the screen's error dialog. */
    private val _errorType = MutableLiveData<Int>()
    val errorType: LiveData<Int> = _errorType

    private val userId: String?
        get() = savedState.get<String>(KEY_ID) ?: UserSession.get(getApplication(), "username")

    private val password: String?
        get() = savedState.get<String>(KEY_PASSWORD) ?: UserSession.get(getApplication(), "password")

    fun loadDevices() {
        viewModelScope.launch {
            runCatching { deviceRepository.getUserDevices(userId, password) }
                .onSuccess { _devices.value = it }
                .onFailure { _errorType.value = ERROR_LOAD }
        }
    }

    fun deregisterDevice(device: UserDevice) {
        viewModelScope.launch {
            runCatching { deviceRepository.deregisterDevice(userId, password, device.deviceId) }
                .onSuccess { _devices.value = it }
                .onFailure { _errorType.value = ERROR_DEREGISTER }
        }
    }

    fun onDone() {
        val id = userId ?: return
        val pw = password ?: return
        val context = getApplication<Application>()
        AuthRequestHelper.login(context, REQ_CODE, id, pw, AppUtils.getPushToken(context))
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_PASSWORD = "password"
        const val ERROR_LOAD = 1
        const val ERROR_DEREGISTER = 2
        private val REQ_CODE = DeviceManagementViewModel::class.java.hashCode()
    }
}
