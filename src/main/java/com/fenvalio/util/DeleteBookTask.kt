/*
 * Deletes one book behind a non-cancelable loading dialog. Before the background work starts, it
 * shows the spinner, loads the book's item if it is missing, and asks for any pending download to
 * be cancelled. The background step clears the book's records in every store and removes its
 * folders. The main thread then dismisses the spinner and posts BookDeletedEvent.
 */
package com.fenvalio.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.bookshelf.BookshelfBookLoader
import com.fenvalio.model.books.Book
import com.fenvalio.view.LoadingDialog
import com.taldaro.BookStoragePaths
import com.taldaro.database.AnswerStore
import com.taldaro.database.BookmarkStore
import com.taldaro.database.DownloadStore
import com.taldaro.database.DrawingStore
import com.taldaro.database.GameAssetStore
import com.taldaro.database.LastPageStore
import com.taldaro.database.PageDatabase
import app.coreutils.FileOps
import download.DownloadEvents
import session.BookEvents.BookDeletedEvent

@SuppressLint("StaticFieldLeak")
class DeleteBookTask(private val mContext: Context, private val mBook: Book) : AsyncTask<Void?, Void?, Void?>() {
    /**
     * Set in onPreExecute. That runs before onPostExecute, so the spinner is always initialised
     * when it is dismissed.
     */
    private lateinit var mSpinner: LoadingDialog
    override fun onPreExecute() {
        super.onPreExecute()
        showSpinner()
        // Runs on the UI thread before doInBackground.
        if (mBook.item == null) {
            BookshelfBookLoader.loadBook(mContext, mBook)
        }
        // Any status other than 4 posts a download cancel event for this book.
        if (mBook.status != Book.STATUS_DOWNLOADED) {
            EventBusHolder.post(DownloadEvents.Action.Cancel(mBook.bid))
        }
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        if (mSpinner.isShowing) {
            mSpinner.dismiss()
        }
        // Posted only after deleteBookData has returned.
        EventBusHolder.post(BookDeletedEvent(mBook))
    }

    /**
     * Runs off the main thread. An exception here means onPostExecute never runs, so the spinner
     * stays up.
     */
    override fun doInBackground(vararg params: Void?): Void? {
        deleteBookData(mContext, mBook)
        return null
    }

    private fun showSpinner() {
        val spinner = LoadingDialog(mContext)
        spinner.show()
        spinner.setCancelable(false)
        mSpinner = spinner
    }

    companion object {
        @JvmStatic
        fun deleteBookData(context: Context, book: Book) {
            val bid = book.bid
            DownloadStore.getInstance(context).deleteBookRecords(bid, true)
            LastPageStore.getInstance(context).deleteRecord(bid)
            AnswerStore.getInstance(context).deleteRecord(bid)
            BookmarkStore.getInstance(context).deleteRecord(bid)
            DrawingStore.getInstance(context).deleteRecord(bid)
            PageDatabase.getInstance(context).deleteRecord(bid)
            GameAssetStore.getInstance(context).deleteAsset("content", bid)
            val baseDir = book.baseDir
            // baseDir must be non-null. Otherwise this throws and the content folder below is not
            // removed, though the records are already deleted.
            FileOps.deleteFolder(baseDir!!)
            FileOps.deleteFolder(
                BookStoragePaths.getRootDir(0) +
                        "content/" + book.bid
            )
        }
    }
}
