/*
 * Builds a fixed nine-row sort menu from a list of titles, making each row a header or a
 * selectable option according to SortSections.headerPositions. Tapping an option posts an
 * ArrangeEvent on EventBusHolder and then runs the caller's dismiss callback. On bind, an option
 * shows its check icon only when the value its tap would post equals what AppInitializer currently
 * reports. The adapter keeps no selection state of its own.
 */
package com.fenvalio.bookshelf.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateBinding
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.utils.AppInitializer
import com.taldaro.orc.R
import com.taldaro.orc.databinding.MenuHeaderItemBinding
import com.taldaro.orc.databinding.MenuOptionItemBinding
import session.ArrangeEvent

/**
 * dismiss is passed to every option holder when it is created and runs after each tap.
 */
internal class SortOptionAdapter(
    private var sortOptions: List<String>,
    private val dismiss: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type 0 is a section header, 1 is a selectable option.
    override fun getItemViewType(position: Int): Int = if (SortSections.headerPositions.contains(position)) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The view type from getItemViewType decides which layout and holder class are built.
            0 -> SortHeaderHolder(parent.inflateBinding<MenuHeaderItemBinding>(R.layout.menu_header_item).root)
            else -> SortOptionHolder(parent.inflateBinding<MenuOptionItemBinding>(R.layout.menu_option_item).root, dismiss)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item count is fixed at nine, so with fewer titles the extra rows are never bound and
        // keep whatever text they already had.
        if (position < sortOptions.size) {
            when (holder) {
                is SortHeaderHolder -> holder.setTitle(sortOptions[position])
                is SortOptionHolder -> holder.bind(sortOptions[position])
            }
        }
    }

    /**
     * This count does not follow sortOptions.size, so rows 0 to 8 always exist.
     */
    override fun getItemCount(): Int = 9

    private class SortHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val headerView: TextView = itemView.findViewById(R.id.arrange_header)!!

        internal fun setTitle(title: String?) {
            headerView.text = title
        }
    }

    private class SortOptionHolder(itemView: View, dismissAction: () -> Unit) : RecyclerView.ViewHolder(itemView) {

        private val sortOptionView: TextView = itemView.findViewById(R.id.arrange_item)!!
        private val checkIcon: ImageView = itemView.findViewById(R.id.arrange_item_checked)!!

        init {
            // The listener is set once per holder. The row is read from adapterPosition at tap
            // time, so a recycled holder posts the event for its current row.
            itemView.setOnClickListener {
                onItemClicked(this, dismissAction)
            }
        }

        // Positions 1-2 choose the layout, 4-5 the grouping and 7-8 the sort order.
        private fun onItemClicked(holder: SortOptionHolder, dismissAction: () -> Unit) {
            when (holder.adapterPosition) {
                1 -> EventBusHolder.post(ArrangeEvent.Layout(2))
                2 -> EventBusHolder.post(ArrangeEvent.Layout(1))
                4 -> EventBusHolder.post(ArrangeEvent.Group(2))
                5 -> EventBusHolder.post(ArrangeEvent.Group(3))
                7 -> EventBusHolder.post(ArrangeEvent.Sort(0))
                8 -> EventBusHolder.post(ArrangeEvent.Sort(1))
            }
            // This runs on every tap, including unmapped rows and NO_POSITION, so the menu closes
            // even when no event is posted.
            dismissAction.invoke()
        }

        private fun checkVisibleForSortType(checkIcon: View, option: Int) {
            checkIcon.visibility = if (option == AppInitializer.sortType()) View.VISIBLE else View.GONE
        }

        private fun checkVisibleForGroupType(checkIcon: View, option: Int) {
            checkIcon.visibility = if (option == AppInitializer.groupType()) View.VISIBLE else View.GONE
        }

        private fun checkVisibleForViewType(checkIcon: View, option: Int) {
            checkIcon.visibility = if (option == AppInitializer.viewType()) View.VISIBLE else View.GONE
        }

        /**
         * Each check helper gets the value that row's click posts, so the tick marks the stored
         * choice; row 4 posts Group(2) and is ticked when groupType() returns 2.
         */
        fun bind(title: String?) {
            sortOptionView.text = title
            // The icon is reset on every bind so a recycled holder starts from a known state. Rows
            // outside the six mapped positions keep it shown.
            checkIcon.visibility = View.VISIBLE
            when (adapterPosition) {
                1 -> checkVisibleForViewType(checkIcon, 2)
                2 -> checkVisibleForViewType(checkIcon, 1)
                4 -> checkVisibleForGroupType(checkIcon, 2)
                5 -> checkVisibleForGroupType(checkIcon, 3)
                7 -> checkVisibleForSortType(checkIcon, 0)
                8 -> checkVisibleForSortType(checkIcon, 1)
            }
        }
    }
}
