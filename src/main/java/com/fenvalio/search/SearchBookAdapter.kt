/*
 * Filters a book list by keyword for the search screen while keeping the full list aside, so each
 * new search starts from every book rather than from the last result. setAllBooks must be called
 * first: until then allBooks is empty and search shows nothing.
 */
package com.fenvalio.search

import android.content.Context
import android.view.ViewGroup
import com.fenvalio.bookshelf.adapter.BookListAdapter
import com.fenvalio.bookshelf.holder.BookHolder
import com.fenvalio.bookshelf.holder.BookViewHolder
import com.fenvalio.model.books.Book
import com.taldaro.orc.R
import listener.BookClickListener
import listener.BookLongClickListener

class SearchBookAdapter(context: Context, viewType: Int) :
	BookListAdapter(context, viewType) {

	private var allBooks = emptyList<Book>()

	fun search(keyword: String) {
		val matches = ArrayList<Book>()
		for (book in allBooks) {
			// Matching is a case-insensitive substring test on the title, series title, level
			// title and CEFR level, and a null field counts as no match; for example, keyword "a2"
			// matches a book whose cefr is "A2".
			if (book.title.contains(keyword, true)
				|| book.series.title?.contains(keyword, true) == true
				|| book.level.title?.contains(keyword, true) == true
				|| book.level.cefr?.contains(keyword, true) == true
			) {
				matches.add(book)
			}
		}
		// Only the displayed list is replaced, and allBooks is left unchanged.
		setBooks(matches)
	}

	fun setAllBooks(books: List<Book>) {
		allBooks = books
		setBooks(books)
	}

	// bid에 해당하는 책의 stage 완료 값을 업데이트한다.
	fun updateMDR(bid: String, stage: Int) {
		val pos = getPosition(bid)
		val book = getBook(pos)
		book.updateStageComplete(stage)
		notifyItemChanged(pos)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
		val holder: BookHolder = BookViewHolder(
			context,
			inflater.inflate(R.layout.bookshelf_list_item, parent, false)
		)
		// Every row built here gets click and long-click listeners tagged "From-Search".
		holder.setOnBookClickListener(BookClickListener("From-Search"))
		holder.setOnBookLongClickListener(BookLongClickListener("From-Search"))
		return holder
	}
}
