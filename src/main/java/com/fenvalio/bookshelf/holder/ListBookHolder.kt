package com.fenvalio.bookshelf.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvalio.model.books.Book
import com.taldaro.orc.R

/**
 * A list row of the shelf (view type 1) and of the search results: the book cell as in the grid,
 * with the author and the series and level written beside it.
 */
open class ListBookHolder(context: Context, view: View) : BookHolder(context, view) {

    private val authorText: TextView? = view.findViewById(R.id.book_author)
    private val seriesText: TextView? = view.findViewById(R.id.book_series_level)

    override fun bind(book: Book?) {
        super.bind(book)
        authorText?.text = this.book.author
        seriesText?.text = listOfNotNull(this.book.series?.title, this.book.level?.title)
            .filter { it.isNotEmpty() }
            .joinToString(" · ")
    }
}
