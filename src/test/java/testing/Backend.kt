package testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.auth.LoginActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.BackendServer

/** Waiting on the backend replacement's answers, and signing in through the program's sign-in screen. */
object Backend {

    fun await(what: String, done: () -> Boolean) {
        // done() is asked once a round: a condition may act (tap, take the started activity).
        val end = System.currentTimeMillis() + 10_000
        var held = done()
        while (!held && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            held = done()
        }
        assertTrue("no $what", held)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun signIn(id: String = "demo", password: String = "demo1234"): LoginActivity {
        // A device has an id and a network that reaches the internet; Robolectric starts without either.
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers at start (Firebase's among them); Robolectric doesn't.
        if (FirebaseApp.getApps(app).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.findViewById<SpindleTextField>(R.id.login_id)!!.setText(id)
        screen.findViewById<SpindleTextField>(R.id.login_password)!!.setText(password)
        screen.findViewById<View>(R.id.login_submit)!!.performClick()
        await("sign-in") { shadowOf(screen).peekNextStartedActivity() != null }
        return screen
    }

    /** The backend replacement on its port, waiting while another test run on this machine holds it. */
    fun startServer(): BackendServer {
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** The first list in a screen's view tree (the bindings' lists have no ids). */
    fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    /** The first text field in a view tree. */
    fun findEdit(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }

    /** The field [name] of [of], declared in its class or a superclass (the backend replacement's store is package-private). */
    fun field(of: Any, name: String): Any? {
        var c: Class<*>? = of.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(of) }
            c = c.superclass
        }
        error("no $name")
    }

    /** Stand-in page images in a book folder [dir], whose presence the stage choosers check before they start. */
    fun pagesIn(dir: String) {
        for (sub in listOf("thumbnail", "img")) java.io.File(dir, sub).apply { mkdirs() }.resolve("p1").writeText("x")
    }

    /** Every text shown in a view tree. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
