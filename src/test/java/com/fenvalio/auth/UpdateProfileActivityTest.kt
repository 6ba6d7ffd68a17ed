/*
 * Covers editing the profile. openEditProfile signs in, opens the profile through
 * AppNavigator.openProfile and taps edit, which must start UpdateProfileActivity. One test changes
 * the name and school and submits. It then checks the success toast, the server's user info
 * (fetched directly through RestClient and AuthService) and the locally stored User. The other
 * test picks the gallery choice, returns a small JPEG from the cache, waits for the upload toast
 * and expects the server's and the stored profile image to match.
 */
package com.fenvalio.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fenvalio.AppNavigator
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.dao.User
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import session.UserSession
import testing.Backend
import java.io.File
import java.io.FileOutputStream

/** The profile's edit opens the edit screen, whose changes are kept on the server. */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** Signs in, opens the profile as the shelf's drawer does (AppNavigator.openProfile) and taps its edit. */
    private fun openEditProfile(): UpdateProfileActivity {
        val login = Backend.signIn()
        // Takes the shelf intent off the queue, so the next read returns the profile intent.
        shadowOf(login).nextStartedActivity // the shelf
        AppNavigator.openProfile(login)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java,
            shadowOf(login).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.profile_edit_profile)!!.performClick()
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(UpdateProfileActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(UpdateProfileActivity::class.java, next).setup().get()
    }

    /**
     * Asks the server directly with the session's access key, bypassing the screens, so the result
     * shows what was kept there. A missing key, body or user throws a NullPointerException and
     * fails the test.
     */
    private fun serverUser(): User = RestClient.instance(context).create(AuthService::class.java)
        .getUserInfo(UserSession.getString(context, "access_key")!!).execute().body()!!.user!!

    @Test
    fun aChangedNameAndSchoolAreKeptOnTheServer() {
        val screen = openEditProfile()
        screen.findViewById<EditText>(R.id.update_profile_name)!!.setText("Renamed Student")
        screen.findViewById<EditText>(R.id.update_profile_school)!!.setText("New School")
        screen.findViewById<View>(R.id.update_profile_submit)!!.performClick()
        Backend.await("saved profile") { screen.isFinishing }
        assertEquals(context.getString(R.string.editprofile_msg_complete), ShadowToast.getTextOfLatestToast())
        val user = serverUser()
        assertEquals("Renamed Student", user.name)
        assertEquals("New School", user.school)
        // The locally stored User must be updated as well, not only the server's.
        assertEquals("Renamed Student", User.get(context).name)
    }

    @Test
    fun aPictureFromTheGalleryBecomesTheProfileImage() {
        val screen = openEditProfile()
        shadowOf(context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.update_profile_user_image)!!.performClick()
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        // Row 1 of the choice list is the gallery, as the GET_CONTENT action asserted below
        // confirms.
        choices.listView.performItemClick(null, 1, 1)
        // The pick is started for a result, so it is read from the result queue rather than
        // nextStartedActivity.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val picture = File(context.cacheDir, "picked.jpg")
        // A 40 by 30 bitmap compressed to JPEG at quality 90 gives the screen a real image file to
        // read.
        FileOutputStream(picture).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Returns the file's Uri to the screen as the gallery would. Passing the pick's own intent
        // lets Robolectric match the request code.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Backend.await("uploaded picture") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.editprofile_msg_imageok) }
        assertNotNull(serverUser().profile_img)
        // The stored user must hold the same image value as the server, not just any non-null one.
        assertEquals(serverUser().profile_img, User.get(context).profile_img)
    }
}
