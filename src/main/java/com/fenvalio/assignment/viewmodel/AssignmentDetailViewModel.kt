package com.fenvalio.assignment.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.assignment.repository.AssignmentRepository2
import com.fenvalio.bookshelf.datasource.LocalBookshelfDataSource
import com.fenvalio.mdl.MdlProgressEvent
import com.fenvalio.model.assignment.Assignment
import com.fenvalio.model.books.Book
import com.taldaro.orc.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.StageEvents

/**
 * One assignment's books. The assignment comes with the screen's intent (extra "assignment", as
 * AppNavigator.openAssignment puts it), the list or grid choice is kept in the saved state.
 * The held context is the application context.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class AssignmentDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val repository: AssignmentRepository2
) : ViewModel() {

    private val _assignment = MutableLiveData<Assignment>(savedStateHandle.get<Assignment>(KEY_ASSIGNMENT))
    val assignment: LiveData<Assignment> = _assignment

    /** The server's books with the device's download state merged in, as the shelf does. */
    private val _books = MutableLiveData<List<Book>>(LocalBookshelfDataSource(context).mergeDownloadState(_assignment.value?.assignedBooks ?: emptyList()))
    val books: LiveData<List<Book>> = _books

    /** 1 shows the books as a list, 2 as a grid; unset until the user switches. */
    val viewType: MutableLiveData<Int> = savedStateHandle.getLiveData(KEY_VIEW_TYPE)

    /** The same value as [viewType], read by the layout for the switch button's icon. */
    val viewMode: LiveData<Int> get() = viewType

    private val _subtitle = MutableStateFlow(progressText(_assignment.value))
    val subtitle: StateFlow<String> = _subtitle

    fun toggleViewMode() {
        viewType.value = if ((viewType.value ?: 2) == 1) 2 else 1
    }

    /** [progress] is the percentage of the book's content downloaded so far. */
    fun updateDownloadProgress(bid: String, progress: Int) {
        findBooks(bid).forEach { book ->
            if (book.totalSize > 0) {
                book.downloaded = book.totalSize * progress / 100
            }
        }
    }

    fun updateDownloadStatus(bid: String, status: Int) {
        findBooks(bid).forEach { book -> book.status = status }
    }

    fun updateMdlProgress(event: MdlProgressEvent) {
        val current = _assignment.value ?: return
        current.updateStageComplete(event.bookId, event.contentId, event.progress)
        current.updateCompleteBookCount()
        publish(current)
    }

    fun completeStage(event: StageEvents.StageCompleteEvent) {
        val current = _assignment.value ?: return
        current.updateStageComplete(event.bookId, event.stage)
        current.updateCompleteBookCount()
        publish(current)
    }

    fun deleteBook(bid: String) {
        findBooks(bid).forEach { it.delete() }
    }

    /**
     * Takes the assignment again from the repository's list (refreshed by the assignments
     * screen); keeps the current one when the repository no longer has it.
     */
    fun refreshAssignment(context: Context) {
        val current = _assignment.value ?: return
        val refreshed = repository.findAssignmentById(current.assignmentId) ?: return
        refreshed.setExpiredIfTimestampElapsed()
        savedStateHandle.set(KEY_ASSIGNMENT, refreshed)
        _assignment.value = refreshed
        _books.value = LocalBookshelfDataSource(context).mergeDownloadState(refreshed.assignedBooks)
        _subtitle.value = progressText(refreshed)
    }

    private fun publish(assignment: Assignment) {
        _assignment.value = assignment
        _subtitle.value = progressText(assignment)
    }

    private fun findBooks(bid: String): List<Book> =
        _books.value.orEmpty().filter { it.bid.equals(bid, ignoreCase = true) }

    private fun progressText(assignment: Assignment?): String =
        assignment?.getRemainDateMessage(R.string.assignments_text_progress, context) ?: ""

    private companion object {
        const val KEY_ASSIGNMENT = "assignment"
        const val KEY_VIEW_TYPE = "viewType"
    }
}
