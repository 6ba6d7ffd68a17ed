/*
 * Holds the user's assignments and splits them by the selected tab into active and non-active
 * lists, published through filteredAssignments along with an empty-list message. On creation it
 * registers with the event bus, shows cached assignments as active, then replaces them with a
 * repository refresh. Stage, book-close and MDL progress events update the matching active
 * assignments in place and save the whole list locally. Logout empties the list, the flow and the
 * repository cache.
 */
package com.fenvalio.assignment.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.assignment.repository.AssignmentRepository2
import com.fenvalio.mdl.MdlProgressEvent
import com.fenvalio.model.assignment.Assignment
import com.fenvalio.model.assignment.AssignmentStatus
import com.fenvalio.rest.helper.ReadingLogHelper2
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.NetworkUtil
import observable.ObservableValue
import session.AssignmentEvents
import session.BookEvents
import session.SessionCleaner
import session.StageEvents

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class AssignmentsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AssignmentRepository2
) : ViewModel() {

    private var assignments: List<Assignment> = emptyList()
    val emptyMessage: ObservableValue<String> = ObservableValue(context.getString(R.string.assignments_text_noassignments))
    val selectedTab = MutableLiveData(R.id.assignment_tab_ongoing)

    val filteredAssignments: MutableStateFlow<List<Assignment>> = MutableStateFlow(emptyList())

    /**
     * Only the ongoing tab id maps to ACTIVE; any other id, or a null tab value, maps to EXPIRED.
     */
    val status: AssignmentStatus
        get() = when (selectedTab.value) {
            R.id.assignment_tab_ongoing -> AssignmentStatus.ACTIVE
            else -> AssignmentStatus.EXPIRED
        }

    init {
        // The bus keeps a reference to this object until onCleared unregisters it, and the
        // handlers below need that registration to receive events.
        EventBusHolder.register(this)
        loadAssignments()
    }

    override fun onCleared() {
        super.onCleared()
        EventBusHolder.unregister(this)
    }

    fun selectTab(selectedTabId: Int) {
        selectedTab.value = selectedTabId
        filterAssignments(status)
    }

    private fun clearAssignments() {
        assignments = emptyList()
        filteredAssignments.value = emptyList()
        repository.clearCache()
    }

    private suspend fun fetchLatestAssignments() {
        // A null result leaves the list and flow unchanged and posts no Updated event.
        repository.refreshAssignments()?.let {
            this.assignments = it
            // Assignments whose time has elapsed are marked expired before filtering, so they land
            // in the non-active list.
            it.forEach { group -> group.setExpiredIfTimestampElapsed() }
            filterAssignments(status)
            EventBusHolder.post(AssignmentEvents.Updated())
        }
    }

    private fun filterAssignments(status: AssignmentStatus) {
        val filtered = when (status) {
            // ACTIVE keeps only active items; any other status keeps every item that is not
            // active, including ones with a null status. For example, [ACTIVE, EXPIRED, null]
            // gives one item for ACTIVE and two otherwise.
            AssignmentStatus.ACTIVE -> assignments.filter {
                it.status == AssignmentStatus.ACTIVE
            }

            else -> assignments.filter { it.status != AssignmentStatus.ACTIVE }
        }

        filteredAssignments.value = filtered

        val resId = if (selectedTab.value == R.id.assignment_tab_expired) {
            R.string.assignments_text_nocompleted
        } else {
            R.string.assignments_text_noassignments
        }
        // The message is changed only when the list is empty, so it otherwise keeps its last text.
        if (filtered.isEmpty()) {
            emptyMessage.set(context.getString(resId))
        }
    }

    private fun loadAssignments() {
        viewModelScope.launch {
            repository.getAssignments()?.let {
                this@AssignmentsViewModel.assignments = it
                it.forEach { group -> group.setExpiredIfTimestampElapsed() }
                // The cached list is always filtered as ACTIVE here, whatever tab is selected.
                filterAssignments(AssignmentStatus.ACTIVE)
            }
            // Runs even when the cache returned null, so the refresh still happens.
            fetchLatestAssignments()
        }
    }

    @Subscribe
    fun onStageComplete(event: StageEvents.StageCompleteEvent) {
        // Stage 3 completions are ignored here.
        if (event.stage != 3) {
            applyStageComplete(event)
            storeAssignments()
        }
    }

    @Subscribe
    fun onReadAssignmentClose(event: BookEvents.Closed) {
        // When online, the refreshed list replaces local edits. When offline, reading logs for the
        // book are applied locally and then saved.
        if (NetworkUtil.isConnected(context)) {
            viewModelScope.launch {
                fetchLatestAssignments()
            }
        } else {
            applyReadAssignmentClose(event)
            storeAssignments()
        }
    }

    private fun applyReadAssignmentClose(event: BookEvents.Closed) {
        val readingLogs = ReadingLogHelper2.getLogsByBid(context, event.bookId, ReadingLogHelper2.BOOK_READ_PAGE)

        // Only active assignments containing the closed book are changed.
        assignments.filter { it.status?.isActive() == true && it.hasBook(event.bookId) }
            .forEach { assignment ->
                assignment.updateAssignmentStageComplete(event.bookId, readingLogs)
                assignment.updateCompleteBookCount()
            }

        // Unlike the stage and MDL paths, this posts Updated immediately after the local change.
        EventBusHolder.post(AssignmentEvents.Updated())
    }

    private fun applyStageComplete(event: StageEvents.StageCompleteEvent) {
        assignments.filter { it.status?.isActive() == true && it.hasBook(event.bookId) }
            .forEach {
                it.updateStageComplete(event.bookId, event.stage)
                it.updateCompleteBookCount()
            }
    }

    @Subscribe
    fun onMDLActivityCompleted(event: MdlProgressEvent) {
        applyMdlCompletion(event)
        storeAssignments()
    }

    private fun applyMdlCompletion(event: MdlProgressEvent) {
        assignments.filter { it.status?.isActive() ?: false && it.hasBook(event.bookId) }
            .forEach {
                it.updateStageComplete(event.bookId, event.contentId, event.progress)
                it.updateCompleteBookCount()
            }
    }

    @Subscribe
    fun onLogout(event: SessionCleaner.LogoutOptions) {
        clearAssignments()
    }

    private fun storeAssignments() {
        viewModelScope.launch {
            // Saves the whole list in a launched coroutine, so callers return before the save
            // finishes.
            repository.saveAssignmentsToLocal(assignments)
        }
    }
}
