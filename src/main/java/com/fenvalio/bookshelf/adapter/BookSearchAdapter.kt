/*
 * Backs a book search list: the constructor's list is kept whole in unfilteredBooks, and each
 * filterBooks call rebuilds books from it, so a new keyword replaces the old filter rather than
 * narrowing it. Every row is a ListBookHolder whose tap and long press carry the same
 * "From-Search" tag. updateBookStage finds rows by bid in the current filtered list.
 */
package com.fenvalio.bookshelf.adapter

import android.content.Context
import android.view.ViewGroup
import app.bookmenu.BaseBookAction
import app.bookmenu.BookDialogAction
import com.fenvalio.bookshelf.holder.BookHolder
import com.fenvalio.bookshelf.holder.ListBookHolder
import com.fenvalio.model.books.Book
import com.taldaro.orc.R

class BookSearchAdapter(
    context: Context,
    allBooks: List<Book>,
    viewType: Int
) : BaseBookshelfAdapter(context, viewType) {

    /**
     * Never reassigned here, so every filter starts from the full constructor list.
     */
    private var unfilteredBooks: List<Book> = allBooks

    init {
        books = allBooks.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        val view = inflater.inflate(R.layout.bookshelf_list_item, parent, false)
        return ListBookHolder(context, view).apply {
            setClickPolicy(BaseBookAction("From-Search"))
            setLongClickPolicy(BookDialogAction("From-Search"))
        }
    }

    fun filterBooks(keyword: String) {
        // Case-insensitive match on title, series title, level title or level cefr, where a null
        // field never matches; an empty keyword keeps each book with at least one of those four
        // fields non-null.
        val filteredBooks = unfilteredBooks
            .filter { book ->
                book.title?.contains(keyword, ignoreCase = true) == true ||
                    book.series?.title?.contains(keyword, ignoreCase = true) == true ||
                    book.level?.title?.contains(keyword, ignoreCase = true) == true ||
                    book.level?.cefr?.contains(keyword, ignoreCase = true) == true
            }
        books = filteredBooks.toMutableList()
    }

    /**
     * Mutates the stored book in place, then redraws only that row. A book the current filter
     * leaves out has no row, and nothing is done.
     */
    fun updateBookStage(bid: String, stage: Int) {
        val index = indexOfBook(bid)
        if (index < 0) return
        getBook(index)?.updateStageComplete(stage)
        notifyItemChanged(index)
    }
}
