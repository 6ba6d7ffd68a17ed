package com.fenvalio.auth.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.auth.usecase.AuthUseCase
import com.fenvalio.auth.usecase.FetchRegionsUsecase
import com.fenvalio.rest.response.dao.Region
import kotlinx.coroutines.launch

/**
 * The registration screen's state: the regions a new user can choose from, fetched once when the
 * view model is made (an empty list when the server gives none).
 */
class RegisterViewModel(
    private val authUseCase: AuthUseCase,
    private val accountUseCase: FetchRegionsUsecase,
) : ViewModel() {

    private val _regions = MutableLiveData<List<Region>>()
    val regions: LiveData<List<Region>> = _regions

    init {
        viewModelScope.launch {
            _regions.value = accountUseCase.fetchRegions()
        }
    }
}
