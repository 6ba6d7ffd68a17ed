package com.taldaro.coursebook.note

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The note popup's view model, as the DI layer builds it (NoteViewModelFactory). No code reads a
 * member of it yet.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class NoteViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel()
