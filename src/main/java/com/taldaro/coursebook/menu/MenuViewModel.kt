package com.taldaro.coursebook.menu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The reader's menu view model, bound into activity_viewer (MenuBinding) and the menu views
 * (MenuBinding2). The layouts read none of its members yet; it carries the activity's saved state.
 */
@HiltViewModel
class MenuViewModel @javax.inject.Inject constructor(
    private val handle: SavedStateHandle
) : ViewModel()
