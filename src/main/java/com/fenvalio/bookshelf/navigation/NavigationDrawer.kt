/*
 * Renders a navigation drawer: a header with the user's name and profile image, and an expandable
 * menu filled by NavigationAdapter. Header taps open the profile, and menu taps go to AppNavigator
 * screens. Several of those screens open only when NetworkUtil reports a connection; otherwise a
 * toast appears instead. The view listens on the shared event bus only while attached to a window.
 * Its Otto @Subscribe handlers refresh the header and menu when user or profile-image events
 * arrive, and they rely on onFinishInflate having bound the views and adapter, since they
 * dereference them with !!.
 */
package com.fenvalio.bookshelf.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvezo.wrapper.Baskia
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.AppNavigator
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.cache.BookCache
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.dao.User
import com.fenvalio.view.ProfileView
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import network.NetworkUtil
import session.SessionEvents
import ui.dialog.ToastHelper

class NavigationDrawer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    
    private var username: TextView? = null
    private var profileView: ProfileView? = null
    private var navigationAdapter: NavigationAdapter? = null
    private var expandableNavigation: ExpandableListView? = null

    /**
     * Each read builds a fresh list from the current cache contents, so the CHART check always
     * sees the latest books.
     */
    private val allBooks: ArrayList<Book>
        get() = ArrayList(BookCache.get(context))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister in onDetachedFromWindow, so events reach this view only while
        // it is attached.
        EventBusHolder.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        profileView = findViewById(R.id.profile_image)
        username = findViewById(R.id.nav_username)

        profileView?.setOnClickListener(this)
        username?.setOnClickListener(this)
        // A clickable view consumes touches, so taps elsewhere in the header are handled here
        // instead of passing through.
        findViewById<View>(R.id.layout_nav_header)!!.isClickable = true

        // Fills the header from the stored user at inflation; a null user leaves the layout's
        // defaults in place.
        setUserInfo(User.get(context))
        navigationAdapter = NavigationAdapter(context)
        expandableNavigation = findViewById<ExpandableListView>(R.id.navigation_menu)!!.apply {
            setSelector(R.drawable.bookshelf_dropdown_selector)
            // Passing null to both indicator setters removes the default expand and collapse
            // arrows.
            setGroupIndicator(null)
            setChildIndicator(null)
            dividerHeight = 0
            setOnGroupClickListener(this@NavigationDrawer)
            setOnChildClickListener(this@NavigationDrawer)
            setAdapter(navigationAdapter)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.nav_username, R.id.profile_image -> AppNavigator.openProfile(context)
        }
    }

    override fun onGroupClick(expandableListView: ExpandableListView, view: View, groupPosition: Int, id: Long): Boolean {
        val option = navigationAdapter!!.getGroup(groupPosition)
        // Keys are matched exactly and case-sensitively, so "AudioBook" must keep its casing; any
        // unlisted key does nothing.
        when (option.key()) {
            "INFO" -> AppNavigator.openInfo(context)
            "ALARM" -> {
                if (NetworkUtil.isConnected(context)) AppNavigator.openAlarm(context)
                else ToastHelper.ToastMessages.show(context, R.string.notifi_msg_internet)
            }
            "WORD" -> {
                if (NetworkUtil.isConnected(context)) AppNavigator.openVocabulary(context)
                else ToastHelper.ToastMessages.show(context, R.string.vocab_msg_internet)
            }
            "BOOKSHELF" -> EventBusHolder.post(SessionEvents.BookshelfOpened())
            "REDEEM" -> AppNavigator.openRedeem(context)
            "CHART" -> {
                // Opens the chart only when the cache holds at least one book; with an empty cache
                // the tap shows no message.
                if (allBooks.isNotEmpty()) {
                    AppNavigator.openChart(context)
                }
            }
            "ASSIGNMENT" -> AppNavigator.openAssignment(context)
            "AudioBook" -> AppNavigator.openAudioBook(context)
        }
        // Returning false leaves the click unhandled, so the list still expands or collapses the
        // group.
        return false
    }

    override fun onChildClick(expandableListView: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Dispatch uses only childPosition, ignoring groupPosition, so child 0 of any group opens
        // achievements; positions above 2 do nothing.
        when(childPosition) {
            0 -> {
                if (NetworkUtil.isConnected(context)) AppNavigator.openAchievements(context)
                else ToastHelper.ToastMessages.show(context, R.string.achieve_msg_internet)
            }
            1 -> {
                if (NetworkUtil.isConnected(context)) AppNavigator.openViewer(context)
                else ToastHelper.ToastMessages.show(context, R.string.viewer_msg_internetneed)
            }
            2 -> {
                if (NetworkUtil.isConnected(context)) AppNavigator.openAttendance(context)
                else ToastHelper.ToastMessages.show(context, R.string.attendance_msg_internet1)
            }
        }
        // False keeps the list's default child-click handling.
        return false
    }

    @Subscribe
    fun onLatestUserInformation(event: AuthDTO.UserInfo) {
        // Responses whose status is not RES_OK are ignored, which keeps the current header.
        if (event.httpStatus != RestClient.RES_OK) return
        if (event.response?.user != null) {
            setUserInfo(event.response?.user)
            // The adapter refreshes its data first and then notifies the list, so the list redraws
            // with the new entries.
            navigationAdapter!!.refresh()
            navigationAdapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onProfileUpdated(event: AuthDTO.ProfileUpdated) {
        if (event.isSuccess) {
            // A successful event with a null user leaves the header unchanged, because setUserInfo
            // skips null.
            setUserInfo(event.user)
        }
    }

    @Subscribe
    fun onProfileImageUpdated(event: AuthDTO.ProfileImageUpdated) {
        if (event.isSuccess) {
            Baskia.loadUrlWithPlaceholder(context, profileView, event.response?.profileUrl, R.drawable.profile_placeholder)
        }
    }

    @Subscribe
    fun onProfileImageDeleted(event: AuthDTO.ProfileImageDeleted) {
        if (event.isSuccess) {
            // Reverts to the placeholder at once, without any network load.
            profileView!!.setImageResource(R.drawable.profile_placeholder)
        }
    }

    /**
     * Shared by inflation and the event handlers; on null it does nothing, so the previous name
     * and image stay.
     */
    private fun setUserInfo(user: User?) {
        if (user != null) {
            username!!.text = user.name
            Baskia.loadUrlWithPlaceholder(context, profileView, user.profile_img, R.drawable.profile_placeholder)
        }
    }

}
