package com.fenvalio.game

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.mdl.DefaultGettingStartMetricUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A warm-up (stage 1) or wrap-up (stage 5) game of a book, from the launch extras: the engine page
 * to load, the theme and book it plays, and whether the stage was completed before. The study
 * record starts with the game and is completed only when the game reports its end.
 */
@HiltViewModel
class GameViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val metricUsecase: DefaultGettingStartMetricUsecase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var completed = false

    init {
        viewModelScope.launch { metricUsecase.onStart(getBookId(), getBookId()) }
    }

    /** 1 = warm up, 5 = wrap up. */
    fun getStage(): Int = savedStateHandle.get<Int>(EXTRA_STAGE) ?: STAGE_WARM_UP

    fun getScreenName(): String = if (getStage() == STAGE_WRAP_UP) "Wrap_Up" else "Warm_Up"

    fun getBookId(): String = savedStateHandle.get<String>(EXTRA_BID).orEmpty()

    fun getThemeId(): String = savedStateHandle.get<String>(EXTRA_THEME_ID).orEmpty()

    fun getBookLevel(): String = savedStateHandle.get<String>(EXTRA_LEVEL_TITLE).orEmpty()

    /** The engine's page: a downloaded engine (a local path) unless the extra gives a URL. */
    fun getGameUrl(): String = savedStateHandle.get<String>(EXTRA_GAME_URL)
        ?: GameUpdateChecker.buildEngineUrl(savedStateHandle.get<String>(EXTRA_ENGINE_ID).orEmpty())

    /** A downloaded engine loads the book's content and theme from files. */
    fun isFileLoadGame(): Boolean = !getGameUrl().startsWith("http")

    fun isAlreadyCompleted(): Boolean = savedStateHandle.get<Boolean>(EXTRA_COMPLETED) ?: false

    /** The game reported its end: the study record is completed. */
    fun onGameComplete() {
        if (completed) return
        completed = true
        viewModelScope.launch {
            runCatching { metricUsecase.onComplete(getBookId(), getBookId()) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (!completed) metricUsecase.onExit(getBookId(), getBookId())
    }

    companion object {
        const val STAGE_WARM_UP = 1
        const val STAGE_WRAP_UP = 5

        const val EXTRA_STAGE = "stage"
        const val EXTRA_BID = "bid"
        const val EXTRA_SERIES_TITLE = "series_title"
        const val EXTRA_ENGINE_ID = "engine_id"
        const val EXTRA_LEVEL_TITLE = "level_title"
        const val EXTRA_THEME_ID = "theme_id"
        const val EXTRA_GAME_URL = "game_url"
        const val EXTRA_COMPLETED = "completed"
    }
}
