/*
 * Holds the checkbox states for choosing which parts of a book's reading history to delete, plus a
 * select-all flag that is kept in step with them. updateSelection pushes the all flag down onto
 * the separate boxes, and refreshSelectAll derives the flag back from them.
 */
package com.fenvalio.bookshelf.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.User
import com.taldaro.database.DownloadStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import device.DeviceUtils

@HiltViewModel
class DeleteReadHistoryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val all = MutableLiveData(false)
    val lastPage = MutableLiveData(false)
    val pen = MutableLiveData(false)
    val answer = MutableLiveData(false)
    val recording = MutableLiveData(false)

    val user = User.get(context)
    private val lmsAccount = user.isLMSAccount()
    /**
     * This is null when the saved state has no "book". Otherwise the book's item is set to the
     * user's download record, looked up by bid.
     */
    val book: Book? = savedStateHandle.get<Book>("book")?.apply {
        item = DownloadStore.getInstance(context).findUserDownload(bid)
    }

    val isDrawingRemovable = DeviceUtils.canRemoveDrawing(context)
    val isRecordingRemovable get() = !lmsAccount

    private fun isPageComplete(): Boolean {
        // A box that the device or account cannot remove counts as checked, so it never blocks
        // completion. For example, when drawing is not removable, lastPage, answer and recording
        // all true make the page complete.
        val penChecked = if (isDrawingRemovable) pen.value!! else true
        val recordingChecked = if (isRecordingRemovable) recording.value!! else true
        return lastPage.value!! && answer.value!! && penChecked && recordingChecked
    }

    private fun setAllStates(value: Boolean) {
        lastPage.value = value
        answer.value = value
        if (isDrawingRemovable) pen.value = value
        if (isRecordingRemovable) recording.value = value
    }

    /**
     * This reads all four boxes whether or not they are removable. The values are non-null because
     * each LiveData starts at false.
     */
    fun hasAnyChecked() = lastPage.value!! || pen.value!! || answer.value!! || recording.value!!

    fun updateSelection() {
        when {
            all.value == true -> {
                setAllStates(true)
            }

            // This branch runs with the all flag off. A fully checked page is cleared, and a
            // partly checked page is left as it is.
            isPageComplete() -> {
                setAllStates(false)
            }
        }
    }

    fun refreshSelectAll() {
        all.value = isPageComplete()
    }
}
