/*
 * A modal ListPopupWindow attached to a given anchor view lists the entries of the more_options
 * string array. A tap on a row is routed by its position alone to a screen opened through
 * AppNavigator.ActivityNavigator. The order of rows in that array must therefore match the
 * CUSTOMER, NOTIFICATION and REDEEM constants.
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

class MoreOptionsPopup(
    private val context: Context,
    anchor: View?
) :
    ListPopupWindow(context),
    AdapterView.OnItemClickListener {

    /**
     * These are row indexes into the more_options array; reordering the array without changing
     * them sends taps to the wrong screen.
     */
    companion object {
        private const val CUSTOMER = 0
        private const val NOTIFICATION = 1
        private const val REDEEM = 2
    }

    init {
        setAdapter(
            ArrayAdapter(
                context,
                R.layout.more_option_item, context.resources.getStringArray(R.array.more_options)
            )
        )
        setAnchorView(anchor)
        setContentWidth(context.resources.getDimension(R.dimen.more_option_width).toInt())
        setModal(true)
        setHorizontalOffset(6)
        setBackgroundDrawable(ResourceCompat.getDrawable(context, R.drawable.more_select_bg))
        // The popup is its own click listener, so onItemClick below receives every row tap.
        setOnItemClickListener(this)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A position outside 0 to 2 matches no branch, so the tap does nothing.
        when (position) {
            CUSTOMER -> {
                // Only the customer service row checks connectivity; with no connection a toast is
                // shown and no screen opens.
                if (NetworkUtil.isConnected(context))
                    AppNavigator.ActivityNavigator.openCustomerService(context)
                else
                    ToastHelper.ToastMessages.show(context, R.string.notifi_msg_internet)
            }
            NOTIFICATION -> AppNavigator.ActivityNavigator.openNotifications(context)
            REDEEM -> AppNavigator.ActivityNavigator.openRedeem(context)
        }
    }
}
