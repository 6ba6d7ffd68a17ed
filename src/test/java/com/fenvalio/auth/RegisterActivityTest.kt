/*
 * Registers a new account through RegisterActivity and checks that the user is signed in at once.
 * setUp starts a backend server, fixes the device id and reports an active network with internet
 * capability through the ConnectivityManager shadow. It sets up Firebase's provider only if no app
 * exists. The test waits for the region and role options, fills every field, picks a region and a
 * role through choose, accepts all agreements and submits. It then expects the shelf to start and
 * the stored user to hold the chosen region, role and school.
 */
package com.fenvalio.auth

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.bookshelf.BookshelfActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.taldaro.components.control.selectbox.SpindleSelectBox
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.BackendServer
import session.UserSession
import testing.Backend

/** A new user registers with a region and a role, and is signed in straight away. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Gives the active network the internet capability, so code that checks connectivity sees
        // the device as online.
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        // Android creates the manifest's providers at start (Firebase's among them); Robolectric doesn't.
        if (FirebaseApp.getApps(context).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the box's dropdown as a tap does and taps the row showing [option]. */
    private fun choose(box: SpindleSelectBox, option: String) {
        // A tap on the box's text view opens the dropdown.
        box.findViewById<View>(R.id.spindle_select_box_text)!!.performClick()
        // The dropdown is the latest PopupWindow, and its content is a RecyclerView of TextView
        // rows.
        val list = shadowOf(context).latestPopupWindow.contentView as RecyclerView
        // Robolectric does not lay out popup content, so the list is measured 600 px wide and at
        // most 2000 px tall, then laid out, before it has rows to search. single() fails if no
        // row, or more than one, shows option.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 2000)
        (0 until list.childCount).map { list.getChildAt(it) as android.widget.TextView }
            .single { it.text.toString() == option }.performClick()
    }

    @Test
    fun aNewUserRegistersAndIsSignedIn() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val region = screen.findViewById<SpindleSelectBox>(R.id.auth_reg_region)!!
        val role = screen.findViewById<SpindleSelectBox>(R.id.auth_reg_role)!!
        // Both boxes get their options from the server, and choose needs them loaded before a
        // dropdown can list them.
        Backend.await("regions and roles") { region.options != null && role.options != null }

        // Local helper that types text into the SpindleTextField with the given id.
        fun type(id: Int, text: String) = screen.findViewById<SpindleTextField>(id)!!.setText(text)
        type(R.id.auth_reg_id, "newkid7")
        type(R.id.auth_reg_password, "secret123")
        type(R.id.auth_reg_password_confirm, "secret123")
        type(R.id.auth_reg_email, "newkid@school.test")
        type(R.id.auth_reg_student_name, "New Kid")
        type(R.id.auth_reg_student_name_furi, "Nyu Kiddo")
        type(R.id.auth_reg_institution, "Hill School")
        choose(region, "Turkey")
        choose(role, "Teacher")
        screen.findViewById<CheckBox>(R.id.auth_agree_all)!!.performClick()
        screen.findViewById<View>(R.id.auth_reg_submit)!!.performClick()

        // peek leaves the intent in place for the next line to take and check.
        Backend.await("sign-in after registration") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BookshelfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals("newkid7", UserSession.getUserId(context))
        val user = com.fenvalio.rest.response.dao.User.get(context)
        // The region was picked by its shown label "Turkey" but is stored as "TURKEY", so the row
        // text and the kept value differ.
        assertEquals("TURKEY", user.region)
        assertEquals("Teacher", user.role)
        assertEquals("Hill School", user.school)
    }
}
