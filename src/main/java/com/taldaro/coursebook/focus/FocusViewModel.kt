package com.taldaro.coursebook.focus

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The focus (crop) screen's view model, bound into its layout (FocusLayoutBinding) and built by
 * FocusViewModelFactory. The layout reads none of its members yet.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class FocusViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context,
    private val handle: SavedStateHandle
) : ViewModel()
