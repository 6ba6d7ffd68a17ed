/*
 * Shows the drawer menu as an expandable list. Each NavItem from NavigationMenu.buildNavItems
 * becomes a group row with its icon and title, and each string in its children becomes a child row
 * under it. Every count, getter and view method reads the one items list, so after refresh()
 * replaces that list the caller must notify the list view before it asks for rows again.
 */
package com.fenvalio.bookshelf.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.taldaro.orc.R

/**
 * The drawer menu: a group row per [NavItem] of NavigationMenu.buildNavItems, with the item's
 * sub-options (the progress options) as child rows.
 */
class NavigationAdapter(private val context: Context) : BaseExpandableListAdapter() {

    private val inflater = LayoutInflater.from(context)
    private var items: List<NavItem> = NavigationMenu.buildNavItems(context)

    /** Rebuilds the entries (they depend on the signed-in user); the caller notifies the list. */
    fun refresh() {
        items = NavigationMenu.buildNavItems(context)
    }

    override fun getGroupCount(): Int = items.size

    override fun getChildrenCount(groupPosition: Int): Int = items[groupPosition].children.size

    override fun getGroup(groupPosition: Int): NavItem = items[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String =
        items[groupPosition].children[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids restart at 0 in each group, so they tell children apart only within one group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; its icon and title are always set again, so nothing
        // from the group it showed before stays.
        val view = convertView ?: inflater.inflate(R.layout.navigation_menu_item, parent, false)
        val item = getGroup(groupPosition)
        // The non-null assertions throw if the row layout lacks these views.
        view.findViewById<ImageView>(R.id.nav_item_icon)!!.setImageResource(item.icon)
        view.findViewById<TextView>(R.id.nav_item_title)!!.setText(item.title)
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Child rows hold only a title, taken straight from the child string.
        val view = convertView ?: inflater.inflate(R.layout.navigation_menu_child_item, parent, false)
        view.findViewById<TextView>(R.id.nav_item_title)!!.text = getChild(groupPosition, childPosition)
        return view
    }
}
