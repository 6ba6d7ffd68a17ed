package com.fenvalio.note.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.bookshelf.repository.BookshelfRepository
import com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase
import com.fenvalio.rest.BookService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * View model of the reading-notes screen, built by Hilt with the shape NoteViewModel_Factory and
 * the app component use. The screen (com.fenvalio.note.NoteActivity) still loads its data through
 * the event-bus requests, so no member is read from here yet.
 */
@HiltViewModel
class NoteViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fetchSpeakUpV4Usecase: FetchSpeakUpV4Usecase,
    private val bookshelfRepository: BookshelfRepository,
    private val bookService: BookService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
