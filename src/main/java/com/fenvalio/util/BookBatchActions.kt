/*
 * Handles batch actions on a list of books. For action 5 it keeps the books that are downloaded
 * and have their completed stage3 flag set. Of those, it passes the ones with a downloadable
 * status to a BookDownloadTask. If none qualify, it shows a toast.
 */
package com.fenvalio.util

import android.content.Context
import android.widget.Toast
import com.fenvalio.model.books.Book
import com.taldaro.orc.R

object BookBatchActions {

  private fun startDownload(context: Context, list: List<Book>) {
    val downloadableBooks = list.filter { isDownloadable(it) }
    BookDownloadTask(context, downloadableBooks).execute()
  }

  private fun filterCompleted(list: List<Book>): List<Book> {
    // it.completed!! throws if a book with STATUS_DOWNLOADED has a null completed value, so those
    // books must carry one.
    return list.filter { it.status == Book.STATUS_DOWNLOADED && it.completed!!.stage3 }
  }

  private fun isDownloadable(book: Book): Boolean {
    return book.status == 1
        || book.status == 2
        || book.status == 4
        || book.status == 5
        || book.status == 6
  }

  fun handleAction(context: Context, action: Int, list: List<Book>?) {
    // Null and empty lists return here, before the action code is checked.
    if (list.isNullOrEmpty()) {
      return
    }

    // Any action other than 5 does nothing.
    if (action == 5) {
      filterCompleted(list).let {
        if (it.isNotEmpty()) {
          startDownload(context, it)
        } else {
          context.makeToastFromResource(R.string.library_msg_nobookread, Toast.LENGTH_LONG)
        }
      }
    }
  }
}
