package com.fenvalio.charts

import android.content.Context
import androidx.lifecycle.ViewModel
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.cache.BookCache

/**
 * The reading chart's books: the user's shelf as last cached, and the book the chart scrolls to,
 * the one read most recently (none when no book was read yet).
 */
class ChartViewModel(context: Context) : ViewModel() {

    val books: List<Book> = BookCache.get(context)

    val selectedBookId: String? = books.filter { it.latestTime > 0 }.maxByOrNull { it.latestTime }?.bid
}
