package com.fenvalio.bookshelf

import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.AppNavigator
import com.fenvalio.auth.LoginActivity
import com.squareup.picasso.PicassoProvider
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import server.BackendServer
import testing.Backend

/** After sign-in the program opens the bookshelf (its Hilt screen), which shows the user's books from the server. */
@RunWith(RobolectricTestRunner::class)
class BookshelfActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signingInOpensTheShelfWithTheUsersBooks() {
        val next = shadowOf(Backend.signIn()).nextStartedActivity
        assertEquals(BookshelfActivity::class.java.name, next.component?.className)
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, next).setup().get()
        val list = Backend.findList(shelf.window.decorView)!!
        Backend.await("books") { (list.adapter?.itemCount ?: 0) > 0 }

        AppNavigator.logout(shelf)
        assertEquals(LoginActivity::class.java.name, shadowOf(shelf).nextStartedActivity.component?.className)
        assertTrue(shelf.isFinishing)
    }

    @Test
    fun aVersionBelowTheMinimumMustBeUpdated() {
        val next = shadowOf(Backend.signIn()).nextStartedActivity
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.8.0"
        Robolectric.buildActivity(BookshelfActivity::class.java, next).setup()
        Backend.await("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun signedOutTheShelfOpensSignIn() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(shelf).nextStartedActivity.component?.className)
        assertTrue(shelf.isFinishing)
    }
}
