/*
 * Binds each table-of-contents entry to a row with its title and a one-based page number. The
 * entry list is fixed at construction, and the row count is its size.
 */
package com.taldaro.coursebook.toc

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateBinding
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.TextsImageBinding
import contents.TocProvider

/** Rows of the table of contents; a tap hands the entry to [onTocSelected]. */
class TocAdapter(
    private val entries: List<TocProvider.TocEntry>,
    private val onTocSelected: (TocProvider.TocEntry) -> Unit
) : RecyclerView.Adapter<TocAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateBinding(R.layout.coursebook_toc_row))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = entries[position]
        with(holder.binding) {
            firstText.text = entry.title
            // pageIndex is zero-based, so entry 0 shows "1".
            thirdText.text = (entry.pageIndex + 1).toString()
            root.setOnClickListener { onTocSelected(entry) }
        }
    }

    override fun getItemCount(): Int = entries.size

    class ViewHolder(val binding: TextsImageBinding) : RecyclerView.ViewHolder(binding.root)
}
