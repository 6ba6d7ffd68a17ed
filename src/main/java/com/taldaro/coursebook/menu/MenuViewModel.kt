package com.taldaro.coursebook.menu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The reader's menu view model, bound into activity_viewer (MenuBinding) and the menu views
 * (MenuBinding2). It keeps whether the menus are shown in the activity's saved state, so a
 * rotation keeps them as they were.
 */
@HiltViewModel
class MenuViewModel @javax.inject.Inject constructor(
    private val handle: SavedStateHandle
) : ViewModel() {

    /** Whether the top and bottom menus are shown; they start shown. */
    private val shown = MutableStateFlow(handle.get<Boolean>(KEY_MENU_SHOWN) ?: true)
    val menuShown: StateFlow<Boolean> = shown

    fun toggleMenu() {
        setMenuShown(!menuShown.value)
    }

    fun setMenuShown(shown: Boolean) {
        handle.set(KEY_MENU_SHOWN, shown)
        this.shown.value = shown
    }

    private companion object {
        const val KEY_MENU_SHOWN = "menu_shown"
    }
}
