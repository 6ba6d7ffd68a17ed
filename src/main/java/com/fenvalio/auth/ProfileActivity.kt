/*
 * Shows the signed-in user's profile and offers close, edit profile, change password and logout
 * actions. onCreate inflates the layout, caches the views and wires their click handlers, fills
 * them from stored data, and then asks for fresh user info. Results arrive through the Otto
 * `@Subscribe` handlers, which update the `user` field or image and redraw. Edit, change password
 * and logout all require a network connection. Logout also checks downloads and asks for
 * confirmation before it wipes the session and posts a logout event.
 */
package com.fenvalio.auth

import session.UserSession
import android.os.Bundle
import android.view.View
import com.fenvezo.wrapper.Baskia
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.AppNavigator
import com.fenvalio.BaseActivity
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import com.fenvalio.rest.response.dao.User
import com.fenvalio.view.AppBar
import com.fenvalio.view.ProfileView
import com.taldaro.components.SpindleText
import com.taldaro.components.dialog.MessageDialog
import com.taldaro.database.DownloadStore
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import ui.dialog.AlertHelper
import ui.dialog.ToastHelper
import network.NetworkUtil
import session.SessionCleaner

class ProfileActivity : BaseActivity() {

    private lateinit var id: SpindleText
    private lateinit var email: SpindleText
    private lateinit var profile: ProfileView

    private lateinit var user: User

    /**
     * The username shown comes from the session store, while the email and image come from the
     * User object that `User.get` returns here.
     */
    private fun bindUserInfo() {
        user = User.get(this)

        id.text = UserSession.getString(this, "username")
        email.text = user.email

        Baskia.loadUrlWithPlaceholder(this,
            profile,
            user.profile_img,
            R.drawable.profile_placeholder)
    }

    private fun initViews() {
        // Each `!!` throws if the inflated layout lacks the id, so this must run after
        // `setContentView`.
        id = findViewById<SpindleText>(R.id.profile_user_id)!!
        email = findViewById<SpindleText>(R.id.profile_user_email)!!
        profile = findViewById<ProfileView>(R.id.profile_user_image)!!

        val appBar = findViewById<AppBar>(R.id.profile_app_bar)!!
        appBar.setOnCloseListener { onCloseClicked(it) }

        val editProfile = findViewById<View>(R.id.profile_edit_profile)!!
        editProfile.setOnClickListener { onEditProfileClicked(it) }

        val changePassword = findViewById<View>(R.id.profile_change_password)!!
        changePassword.setOnClickListener { onChangePasswordClicked(it) }

        val logout = findViewById<View>(R.id.profile_logout)!!
        logout.setOnClickListener { onLogoutClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onEditProfileClicked(view: View) {
        openEditProfile()
    }

    private fun onChangePasswordClicked(view: View) {
        openChangePassword()
    }

    private fun onLogoutClicked(view: View) {
        confirmLogout()
    }

    private fun isBookCurrentlyDownloading(): Boolean {
        // The check counts as true only for a non-null, non-empty list of downloads whose status
        // is 3.
        val downloads = DownloadStore.getInstance(this).getDownloadsByStatus(3)
        return downloads != null && downloads.size > 0
    }

    private fun openChangePassword() {
        if (!NetworkUtil.isConnected(this)) {
            ToastHelper.ToastMessages.show(this, R.string.profile_msg_pw)
            return
        }

        AppNavigator.startChangePassword(this)
    }

    private fun openEditProfile() {
        if (!NetworkUtil.isConnected(this)) {
            ToastHelper.ToastMessages.show(this, R.string.profile_msg_edit)
            return
        }

        AppNavigator.startEditProfile(this)
    }

    /**
     * Checks run in order, network first and then downloads. Each failed check shows its own
     * message and returns before the dialog is built.
     */
    private fun confirmLogout() {
        if (!NetworkUtil.isConnected(this)) {
            ToastHelper.ToastMessages.show(this, R.string.profile_msg_logout)
            return
        }

        if (isBookCurrentlyDownloading()) {
            AlertHelper.Default.show(this, R.string.logout_msg_download)
            return
        }

        MessageDialog.MessageDialogBuilder()
            .setTitleResource(R.string.header_button_logout)
            .setMessageResource(R.string.logout_msg_sure)
            .setFirstButtonTextRes(R.string.viewer_button_confirm) { onLogoutConfirmed(it) }
            .setSecondButtonTextRes(R.string.viewer_button_cancel)
            .build(this)
            .show()
    }

    /**
     * The screen finishes before the session is wiped. The posted `LogoutOptions(true)` goes to
     * every subscriber of that event type, including `onLogout` below.
     */
    private fun onLogoutConfirmed(view: View) {
        finish()

        SessionCleaner.logoutAndWipe(this)
        EventBusHolder.post(SessionCleaner.LogoutOptions(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        initViews()
        bindUserInfo()

        // The reply comes back later through `onLatestUserInformation`, so the screen first shows
        // locally stored values.
        AuthRequestHelper.requestUserInfo(this, REQ_CODE_PROFILE)
    }

    @Subscribe
    fun onLatestUserInformation(event: AuthDTO.UserInfo) {
        // The update goes ahead only when the HTTP status and the body's own code both equal
        // `RES_OK` and a body exists. In every other case the stored values stay on screen.
        if (event.httpStatus != RestClient.RES_OK ||
            event.response == null ||
            event.response!!.code != RestClient.RES_OK) {
            return
        }

        user = event.response?.user!!
        // The fresh user is stored together with the response's access key before the views are
        // refilled.
        AuthRequestHelper.saveUser(this, user, event.response?.accessKey)

        bindUserInfo()
    }

    @Subscribe
    fun onLogout(event: SessionCleaner.LogoutOptions) {
        finish()
    }

    @Subscribe
    fun onProfileUpdated(event: AuthDTO.ProfileUpdated) {
        // A failed update leaves the current field and views unchanged.
        if (!event.isSuccess) return

        user = event.user!!
        bindUserInfo()
    }

    @Subscribe
    fun onProfileImageUpdated(event: AuthDTO.ProfileImageUpdated) {
        if (!event.isSuccess) return

        // Only the image is reloaded, from the returned URL. The placeholder shows if that URL is
        // missing or fails to load.
        Baskia.loadUrlWithPlaceholder(this,
            profile,
            event.response?.profileUrl,
            R.drawable.profile_placeholder)
    }

    @Subscribe
    fun onProfileImageDeleted(event: AuthDTO.ProfileImageDeleted) {
        if (!event.isSuccess) return

        // After a deletion the placeholder is set directly, with no network load.
        profile.setImageResource(R.drawable.profile_placeholder)
    }

    override val screenName: String get() {
        return "Profile"
    }

    private companion object {

        /**
         * The request code is taken from the class object's hash code instead of a fixed literal.
         */
        private val REQ_CODE_PROFILE = ProfileActivity::class.java.hashCode()
    }
}
