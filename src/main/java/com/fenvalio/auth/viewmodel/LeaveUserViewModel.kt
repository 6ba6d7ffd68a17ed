package com.fenvalio.auth.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.UserSession

/**
 * Deletes the signed-in account on the server (v2/auth/leave). Once the server confirms, the stored
 * credentials are dropped without a logout call (the account is gone), the result is posted as
 * AuthDTO.LeaveUser and deleteAccountCompleted emits.
 */
class LeaveUserViewModel(private val context: Context) : ViewModel() {

    private val completed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun deleteAccountCompleted(): Flow<Unit> = completed

    fun deleteAccount() {
        viewModelScope.launch {
            val accessKey = UserSession.getString(context, "access_key").orEmpty()
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    RestClient.instance(context).create(AuthService::class.java).leave(accessKey).execute()
                }
            }.getOrNull()
            val dto = if (response == null) AuthDTO.LeaveUser(RestClient.RES_BAD_NETWORK) else AuthDTO.LeaveUser(response.code(), response.body())
            if (dto.isSuccess) {
                AuthRequestHelper.ApiServiceProvider.clearSession(context)
            }
            EventBusHolder.post(dto)
            if (dto.isSuccess) completed.emit(Unit)
        }
    }
}
