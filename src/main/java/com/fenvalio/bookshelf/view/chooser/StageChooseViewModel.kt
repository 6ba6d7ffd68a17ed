package com.fenvalio.bookshelf.view.chooser

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.bookshelf.OpenBookUsecase
import com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The stage chooser's view model as the DI layer builds it (StageChooseViewModelFactory, the
 * singleton component): it holds the book-opening and Speak Up use cases for the screen. The
 * stage chooser screen in the build (view.StageChooser) does its work without it.
 * The held context is the application context.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class StageChooseViewModel @Inject constructor(
    private val openBookUsecase: OpenBookUsecase,
    @ApplicationContext private val context: Context,
    private val fetchSpeakUpV4Usecase: FetchSpeakUpV4Usecase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
