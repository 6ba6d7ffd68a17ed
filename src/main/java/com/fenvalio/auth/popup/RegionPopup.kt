/*
 * A focusable popup of the given width listing region names. A tap maps the chosen name back to
 * its region, posts that region on the event bus and closes the popup.
 */
package com.fenvalio.auth.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.rest.response.dao.Region
import com.fenvalio.session.SessionManager
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.components.R
import com.taldaro.components.selectbox.OptionAdapter

/**
 * Drop-down list of the service regions by name. Picking one posts
 * SessionManager.RegionSelectedEvent with that region and closes the list; regions not loaded yet
 * (null) give an empty list.
 */
class RegionPopup(
    context: Context,
    private val regions: List<Region>?,
    width: Int
) : PopupWindow(context) {

    init {
        // A missing name becomes an empty string, so every region keeps a row at the same index as
        // in the list.
        val names = regions.orEmpty().map { it.name.orEmpty() }.toTypedArray()
        contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OptionAdapter(context, names).apply {
                // The name is mapped back with indexOf, so when two regions share a name, both
                // rows resolve to the first.
                setOnOptionSelectedListener { name -> onRegionPicked(names.indexOf(name)) }
            }
        }
        this.width = width
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.select_box_popup_background))
        isOutsideTouchable = true
        isFocusable = true
    }

    private fun onRegionPicked(index: Int) {
        // An index of -1 or a null list posts nothing and leaves the popup open.
        val region = regions?.getOrNull(index) ?: return
        EventBusHolder.post(SessionManager.RegionSelectedEvent(region))
        dismiss()
    }
}
