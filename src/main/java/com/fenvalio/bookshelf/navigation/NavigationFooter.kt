/*
 * Acts as a footer bar that turns taps on its child views into screen navigation or anchored
 * popups, and keeps the profile picture and assignment button in step with the user.
 * onFinishInflate wires the click listeners and sets the starting state from the stored User.
 * While attached to a window, the view is registered on the event bus, so its @Subscribe handlers
 * can refresh that state from user-info and profile-image events.
 */
package com.fenvalio.bookshelf.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvezo.wrapper.Baskia
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.view.MoreOptionsPopup
import com.fenvalio.bookshelf.view.ProgressOptionsPopup
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.dao.User
import com.fenvalio.view.ProfileView
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import network.NetworkUtil
import ui.dialog.ToastHelper

class NavigationFooter(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Set in onFinishInflate and reused by the event handlers, which assume inflation has already
     * happened.
     */
    private var profileView: ProfileView? = null
    private var assignment: TextView? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so bus events reach this view only
        // while it is attached.
        EventBusHolder.register(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.profile_image -> AppNavigator.openProfile(context)
            R.id.footer_assignment -> AppNavigator.openAssignment(context)
            R.id.footer_audioBook -> AppNavigator.openAudioBook(context)
            // Both popups get the tapped view so they can anchor to it.
            R.id.footer_progress -> ProgressOptionsPopup(context, v).show()
            R.id.footer_words -> {
                // The vocabulary screen opens only with a network connection; offline, a toast is
                // shown and nothing navigates.
                if (NetworkUtil.isConnected(context)) {
                    AppNavigator.openVocabulary(context)
                } else {
                    ToastHelper.ToastMessages.show(context, R.string.vocab_msg_internet)
                }
            }

            R.id.footer_reading_chart -> {
                AppNavigator.openValtaLin(context)
            }

            R.id.footer_more -> MoreOptionsPopup(context, v).show()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()


        // click listeners
        findViewById<View>(R.id.profile_image)!!.setOnClickListener(this)
        findViewById<View>(R.id.footer_assignment)!!.setOnClickListener(this)
        findViewById<View>(R.id.footer_audioBook)!!.setOnClickListener(this)
        findViewById<View>(R.id.footer_progress)!!.setOnClickListener(this)
        findViewById<View>(R.id.footer_words)!!.setOnClickListener(this)
        findViewById<View>(R.id.footer_reading_chart)!!.setOnClickListener(this)
        findViewById<View>(R.id.footer_more)!!.setOnClickListener(this)

        // data
        val user = User.get(context)
        profileView = findViewById(R.id.profile_image)
        assignment = findViewById<TextView>(R.id.footer_assignment)!!.also {
            // Non-LMS users get GONE, so the button takes no space in the footer instead of
            // leaving a gap.
            it.visibility = if (user.isLMSAccount()) View.VISIBLE else View.GONE
        }
        // With no stored image URL the load is skipped, and the view keeps whatever the layout
        // gives it.
        user.profile_img?.let {
            Baskia.loadUrlWithPlaceholder(context, profileView, it, R.drawable.profile_placeholder)
        }

    }

    @Subscribe
    fun onLatestUserInformation(event: AuthDTO.UserInfo) {
        // Only RES_OK is handled; any other status, or a response without a user, leaves the
        // footer unchanged.
        when (event.httpStatus) {
            RestClient.RES_OK -> {
                event.response?.user?.let {
                    assignment!!.visibility = if (it.isLMSAccount()) View.VISIBLE else View.GONE
                    Baskia.loadUrlWithPlaceholder(context, profileView, it.profile_img, R.drawable.profile_placeholder)
                }
            }
        }
    }

    @Subscribe
    fun onProfileImageDeleted(event: AuthDTO.ProfileImageDeleted) {
        when {
            // A failed delete leaves the current picture in place.
            event.isSuccess -> profileView!!.setImageResource(R.drawable.profile_placeholder)
        }
    }

    @Subscribe
    fun onProfileImageUpdated(event: AuthDTO.ProfileImageUpdated) {
        when {
            event.isSuccess -> Baskia.loadUrlWithPlaceholder(context, profileView, event.response?.profileUrl, R.drawable.profile_placeholder)
        }
    }

}
