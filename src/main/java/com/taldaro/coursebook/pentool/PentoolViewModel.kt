package com.taldaro.coursebook.pentool

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The pen tool's view model, as the DI layer builds it (PentoolViewModelFactory). No code reads a
 * member of it yet.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class PentoolViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel()
