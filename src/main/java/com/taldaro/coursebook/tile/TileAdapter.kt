/*
 * Builds the page grid from a ThumbnailProvider. The provider is created on the first attach or
 * the first view holder, whichever comes first, and later calls reuse it. It supplies the page
 * count, maps each adapter position to a page index and loads that page's thumbnail into the tile.
 * Until it exists the item count is 0, so binding can only happen after it is set.
 */
package com.taldaro.coursebook.tile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateBinding
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.TextIconBinding
import com.taldaro.viewer.thumbnail.ThumbnailMode
import com.taldaro.viewer.thumbnail.ThumbnailProvider

/**
 * One tile per page of the open book: its thumbnail and page number. The page shown when the
 * grid opened is marked selected; a tap hands the page index to [onPageSelected].
 */
class TileAdapter(
    private val currentPageIndex: Int,
    private val onPageSelected: (Int) -> Unit
) : RecyclerView.Adapter<TileAdapter.ViewHolder>() {

    /**
     * Shared by every tile; null only before the first attach or view-holder creation.
     */
    private var thumbnails: ThumbnailProvider? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (thumbnails == null) {
            thumbnails = ThumbnailProvider(parent.context, ThumbnailMode.NONE).apply { setPlaceholderId(R.drawable.thumbnail_placeholder) }
        }
        return ViewHolder(parent.inflateBinding(R.layout.coursebook_tile_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The page comes from pageAt(position), not the position itself. Its label is one-based,
        // so page 0 shows "1".
        val page = thumbnails!!.pageAt(position)
        with(holder.binding) {
            labelText.text = (page + 1).toString()
            thumbnails!!.loadThumbnail(iconImage, page)
            // Compared by page index, so the mark follows the page and not the grid slot.
            root.isSelected = page == currentPageIndex
            root.setOnClickListener { onPageSelected(page) }
        }
    }

    override fun getItemCount(): Int = thumbnails?.count ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (thumbnails == null) {
            thumbnails = ThumbnailProvider(recyclerView.context, ThumbnailMode.NONE).apply { setPlaceholderId(R.drawable.thumbnail_placeholder) }
        }
    }

    class ViewHolder(val binding: TextIconBinding) : RecyclerView.ViewHolder(binding.root)
}
