/*
 * Holds the bookshelf's books for a RecyclerView and maps book ids to adapter positions, which
 * every update method depends on. Status and download changes look up a book's position by id and
 * notify that row with the event as a payload. This lets subclasses update a holder without a full
 * rebind. Subclasses supply onCreateViewHolder.
 */
package com.fenvalio.bookshelf.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import com.fenvalio.bookshelf.BookshelfBookLoader
import com.fenvalio.bookshelf.holder.BookHolder
import com.fenvalio.model.books.Book

abstract class BaseBookshelfAdapter(
  var context: Context,
  var viewType: Int
) : RecyclerView.Adapter<BookHolder>() {
  var books: MutableList<Book> = ArrayList()
    set(value) {
      // The list is copied, so later changes to the caller's list do not reach the adapter until
      // books is assigned again.
      field = value.toMutableList()
    }

  protected var inflater: LayoutInflater = LayoutInflater.from(context)

  override fun getItemViewType(position: Int): Int {
    return viewType
  }

  fun removeBook(bid: String) {
    val offset = indexOfBook(bid)
    if (offset >= 0) {
      // The holder is notified before delete() runs, and the entry itself stays in books.
      notifyBookChanged(bid, DownloadStatusEvent(bid, 7))
      getBook(offset).delete()
    }
  }

  fun getBook(position: Int): Book {
    return books[position]
  }

  fun indexOfBook(bid: String): Int {
    var index = 0
    for (book in books) {
      // Ids are compared ignoring case, and the first match wins; -1 means no book matched.
      if (book.bid.equals(bid, ignoreCase = true)) {
        return index
      }
      index++
    }
    return -1
  }

  fun notifyBookChanged(bid: String, payload: Any?) {
    val index = indexOfBook(bid)
    if (index >= 0) {
      notifyItemChanged(index, payload)
    }
  }

  fun exportBooks(bid: String?) {
    if (books.isNotEmpty()) {
      BookshelfBookLoader.export(context, books, bid)
    }
  }

  fun onDownloadStateChanged(event: DownloadProgressEvent) {
    val bid = event.bid
    val position = indexOfBook(bid)
    if (position in 0 until books.size) {
      // The model is updated before the notify so that a later full bind agrees with the partial,
      // payload-driven update.
      books[position].downloaded = event.downloaded
      notifyItemChanged(position, event)
    }
  }

  override fun onBindViewHolder(holder: BookHolder, position: Int) {
    holder.bind(getBook(position))
  }

  override fun getItemCount(): Int {
    return books.size
  }
}
