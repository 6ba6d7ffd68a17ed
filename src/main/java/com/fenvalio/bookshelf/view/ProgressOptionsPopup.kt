/*
 * A modal ListPopupWindow attached to a given anchor view lists the progress_options string array
 * and opens one of three screens by row position. Its width, height, horizontal offset and
 * background all come from app resources. Each of the three rows needs a network connection.
 * Without one, that row shows its own toast message instead of opening a screen.
 */
package com.fenvalio.bookshelf.view

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.fenvalio.AppNavigator
import com.taldaro.orc.R
import network.NetworkUtil
import app.resources.ResourceCompat
import ui.dialog.ToastHelper

class ProgressOptionsPopup(
    private val context: Context,
    anchor: View?
) :
    ListPopupWindow(context),
    AdapterView.OnItemClickListener {

    init {
        setAdapter(
            ArrayAdapter(
                context,
                R.layout.progress_option_item,
                context.resources.getStringArray(R.array.progress_options)
            )
        )
        setAnchorView(anchor)
        setContentWidth(context.resources.getDimension(R.dimen.progress_option_width).toInt())
        // The height is fixed here instead of being left to wrap the content, so rows that do not
        // fit scroll inside the popup.
        setHeight(context.resources.getDimension(R.dimen.progress_option_height).toInt())
        setModal(true)
        setHorizontalOffset(context.resources.getDimension(R.dimen.progress_option_offset).toInt())
        setBackgroundDrawable(ResourceCompat.getDrawable(context, R.drawable.progress_select_bg))
        // The popup is its own click listener, so every row tap reaches onItemClick below.
        setOnItemClickListener(this)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Rows are matched by the literal indexes 0, 1 and 2, which must follow the order in
        // progress_options: achievements, progress report, attendance. Any other position does
        // nothing.
        when (position) {
            0 -> {
                // Connectivity is checked when the row is tapped, not when the popup is built, so
                // each tap sees the current network state.
                if (NetworkUtil.isConnected(context))
                    AppNavigator.ActivityNavigator.openAchievements(context)
                else
                    ToastHelper.ToastMessages.show(context, R.string.achieve_msg_internet)
            }
            1 -> {
                if (NetworkUtil.isConnected(context))
                    AppNavigator.ActivityNavigator.openProgressReport(context)
                else
                    ToastHelper.ToastMessages.show(context, R.string.viewer_msg_internetneed)
            }
            2 -> {
                if (NetworkUtil.isConnected(context))
                    AppNavigator.ActivityNavigator.openAttendance(context)
                else
                    ToastHelper.ToastMessages.show(context, R.string.attendance_msg_internet1)
            }
        }
    }
}
