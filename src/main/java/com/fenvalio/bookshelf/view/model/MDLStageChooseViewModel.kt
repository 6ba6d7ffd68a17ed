package com.fenvalio.bookshelf.view.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.bookshelf.OpenBookUsecase
import com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase
import com.fenvalio.bookshelf.view.mdl.usecase.GetLauraContextIdUsecase
import com.fenvalio.bookshelf.view.mdl.usecase.GetStageByAssignmentUsecase
import com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentEntityUsecase
import com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageEntityUsecase
import com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageUsecase
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.mdl.Subunit
import com.fenvalio.rest.response.mdl.Unit
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import entity.RecentStage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coursebook stage chooser's state (MDLStageChooseActivity): the book of the intent ("book",
 * "fromAssignment", "assignmentId"), the unit/subunit/stage picked in the list, the level, and the
 * last stage kept for this book and assignment in the recent stage store.
 * The held context is the application context.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class MDLStageChooseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val openBookUsecase: OpenBookUsecase,
    private val fetchSpeakUpV4Usecase: FetchSpeakUpV4Usecase,
    private val saveRecentStageEntityUsecase: SaveRecentStageEntityUsecase,
    private val saveRecentEntityUsecase: SaveRecentEntityUsecase,
    private val getStageByAssignmentUsecase: GetStageByAssignmentUsecase,
    private val saveRecentStageUsecase: SaveRecentStageUsecase,
    private val getLauraContextIdUsecase: GetLauraContextIdUsecase,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    val book: Book = savedStateHandle.get<Book>("book")!!

    /** Books opened outside an assignment keep their recent stage under assignment 0. */
    private val assignmentId: Int = savedStateHandle.get<Int>("assignmentId") ?: 0

    /** Opened from an assignment: the book is launched in that mode. */
    val isReviewMode: Boolean = savedStateHandle.get<Boolean>("fromAssignment") ?: false

    /** The units of the coursebook, shown as the groups of the stage list. */
    val unitList: List<Unit> = book.units ?: emptyList()

    var selectedSubunit: Subunit? = null
    var level: String = ""
    var stage: Int = 0

    /** The stage the open-book response leads to. */
    val currentStage: Int
        get() = stage

    /** The AI practice (stage 3) of the selected subunit: SENTENCE_PRACTICE, ROLEPLAY or REVIEW_QUIZ. */
    val activityType: String?
        get() = selectedSubunit?.activityInfo?.mdl?.activityType

    /** The stage kept in the store for this book and assignment, once read. */
    var savedStage: RecentStage? = null
        private set

    private val _stageName = MutableStateFlow("")
    /** Title of the selected subunit, shown by the binding. */
    val stageName: StateFlow<String> = _stageName

    private val _responses = MutableSharedFlow<BaseResponse?>(extraBufferCapacity = 1)
    /** Answers of the open-book request of loadContent; null when the request failed. */
    val responses: SharedFlow<BaseResponse?> = _responses

    private val _recentStages = MutableStateFlow<RecentStage?>(null)
    val recentStages: StateFlow<RecentStage?> = _recentStages

    private val _bookUpdates = MutableStateFlow<Book?>(book)
    val bookUpdates: StateFlow<Book?> = _bookUpdates

    private val _unitLayoutFlow = MutableStateFlow<Configuration>(context.resources.configuration)
    /** The configuration the unit list is laid out for. */
    val unitLayoutFlow: StateFlow<Configuration> = _unitLayoutFlow

    private val _loadResult = MutableLiveData<Boolean>()
    /** True when the selected subunit's Speak Up questions were fetched and Speak Up is supported. */
    val loadResult: LiveData<Boolean> = _loadResult

    init {
        viewModelScope.launch {
            val stored = withContext(Dispatchers.IO) {
                getStageByAssignmentUsecase.getStageByAssignmentId(book.bid, assignmentId)
            }
            stored?.let { restore(it) }
            savedStage = stored
            _recentStages.value = stored
        }
    }

    /** Takes the kept stage as the current choice. */
    private fun restore(recentStage: RecentStage) {
        level = recentStage.level
        stage = recentStage.stage
        selectedSubunit = unitList.getOrNull(recentStage.unitIndex)?.subunits?.getOrNull(recentStage.subunitIndex)
        _stageName.value = selectedSubunit?.subunitTitle ?: ""
    }

    /** Opens the book at the current stage on the server; the answer goes to responses. */
    fun loadContent() {
        viewModelScope.launch {
            _responses.emit(openBookUsecase.openBook(book.bid, stage))
        }
    }

    /** Fetches the Speak Up questions of the subunit into the book; the outcome goes to loadResult. */
    fun selectSubunit(subunitId: String) {
        viewModelScope.launch {
            val result = fetchSpeakUpV4Usecase.fetchSpeakUpV4(book, subunitId)
            _loadResult.value = result.getOrNull()?.speakUpV4Data?.supportSpeakUp == true
        }
    }

    /** Keeps the picked unit, subunit and stage as this book's recent stage. */
    fun selectUnit(unitIndex: Int, subunitIndex: Int, stage: Int) {
        _stageName.value = selectedSubunit?.subunitTitle ?: ""
        val recentStage = RecentStage(book.bid, assignmentId, unitIndex, subunitIndex, level, stage)
        val stored = savedStage
        savedStage = recentStage
        viewModelScope.launch(Dispatchers.IO) {
            if (stored == null) {
                saveRecentStageEntityUsecase.saveRecentStageEntity(recentStage)
            } else {
                saveRecentStageUsecase.saveRecentStage(recentStage)
            }
        }
    }

    /** The chat context of the selected subunit's AI practice at the chosen level; null on failure. */
    suspend fun fetchChatContext(): String? =
        getLauraContextIdUsecase.fetchLauraContextId(selectedSubunit?.subunitId ?: "", activityType ?: "", level)

    /** The book's pages could not be had: the stage kept for it no longer leads anywhere. */
    fun onDownloadFailed() {
        val stored = savedStage ?: return
        savedStage = null
        viewModelScope.launch(Dispatchers.IO) {
            saveRecentEntityUsecase.saveRecentEntity(stored)
        }
    }
}
