package com.fenvalio.auth.edit_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.auth.usecase.FetchRegionsUsecase
import com.fenvalio.rest.response.dao.Region
import kotlinx.coroutines.launch

/**
 * The edit-profile screen's state: the regions the user's region can be changed to, fetched once
 * when the view model is made (an empty list when the server gives none).
 */
class EditProfileViewModel(
    private val fetchRegionsUsecase: FetchRegionsUsecase,
) : ViewModel() {

    private val _regions = MutableLiveData<List<Region>>()
    val regions: LiveData<List<Region>> = _regions

    init {
        viewModelScope.launch {
            _regions.value = fetchRegionsUsecase.fetchRegions()
        }
    }
}
