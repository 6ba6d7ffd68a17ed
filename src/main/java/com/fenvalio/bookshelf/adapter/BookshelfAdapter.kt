/*
 * Concrete bookshelf adapter that builds a list-row or grid-cell holder for its fixed view type
 * and sends change payloads to the holder. Both holder kinds get the same click and long-click
 * actions, tagged with the same source string.
 */
package com.fenvalio.bookshelf.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.bookmenu.BaseBookAction
import app.bookmenu.BookDeleteAction
import com.fenvalio.bookshelf.holder.BookHolder
import com.fenvalio.bookshelf.holder.ContextBookHolder
import com.fenvalio.bookshelf.holder.ListBookHolder
import com.taldaro.orc.R

class BookshelfAdapter(context: Context, viewType: Int) : BaseBookshelfAdapter(context, viewType) {
  override fun getItemViewType(position: Int): Int {
    return viewType
  }

  @SuppressLint("NotifyDataSetChanged")
  fun moveToTop(bid: String?) {
    // A null bid throws here, and an unknown bid leaves the order unchanged.
    val index = indexOfBook(bid!!)
    if (index >= 0) {
      // Example: with books A, B, C and index 2, the list becomes C, A, B.
      books.add(0, books.removeAt(index))
      notifyItemMoved(index, 0)
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: BookHolder, position: Int, payloads: MutableList<Any>) {
    // An empty payload list means a full rebind. Otherwise each payload, such as the download
    // events the base class sends, goes to holder.handleEvent.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      for (payload in payloads) {
        holder.handleEvent(payload)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
    return when (viewType) {
      // View type 1 uses the list layout and 2 the grid layout; any other value throws.
      1 -> {
        val holder = ListBookHolder(context, inflater.inflate(R.layout.bookshelf_list_item, parent, false))
        holder.setClickPolicy(BaseBookAction("From-Bookshelf"))
        holder.setLongClickPolicy(BookDeleteAction("From-Bookshelf"))
        holder
      }

      2 -> {
        val holder = ContextBookHolder(context, inflater.inflate(R.layout.bookshelf_grid_item, parent, false))
        holder.setClickPolicy(BaseBookAction("From-Bookshelf"))
        holder.setLongClickPolicy(BookDeleteAction("From-Bookshelf"))
        holder
      }

      else -> {
        throw IllegalArgumentException("Invalid viewType: $viewType")
      }
    }
  }

  override fun getItemCount(): Int {
    return books.size
  }
}
