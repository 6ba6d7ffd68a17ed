package app.coreutils2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.fenvezo.media.MimeTypes
import java.io.File

/**
 * Hands files, links and phone numbers to the apps that handle them. Local files are shared
 * through the app's FileProvider (authority "<package>.fileprovider", paths in
 * res/xml/file_paths.xml) with read permission granted to the receiving app.
 */
object FileOpener {

    private fun authority(context: Context) = context.packageName + ".fileprovider"

    private fun fileUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, authority(context), File(path))

    private fun viewFileIntent(context: Context, path: String, mimeType: String?): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri(context, path), mimeType ?: MimeTypes.getMimeType(path) ?: "*/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    /** Starts the intent; returns false when no installed app handles it. */
    private fun start(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** Whether an installed app can show the file at [path]. */
    @JvmStatic
    fun canOpen(context: Context, path: String): Boolean =
        viewFileIntent(context, path, null).resolveActivity(context.packageManager) != null

    /** Opens the file at [path] in the app that handles its type (from its extension). */
    @JvmStatic
    fun open(context: Context, path: String): Boolean = openFile(context, path, null)

    /** Opens the file at [path] as [mimeType]; a null type is taken from the extension. */
    @JvmStatic
    fun openFile(context: Context, path: String, mimeType: String?): Boolean =
        start(context, viewFileIntent(context, path, mimeType))

    /** Opens a web address in the browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String): Boolean = openLink(context, url, false)

    /**
     * Opens a link in the app that handles it. [newTask] is for callers whose context is not an
     * activity (a view's or the application's).
     */
    @JvmStatic
    fun openLink(context: Context, url: String, newTask: Boolean): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return start(context, intent)
    }

    /** Opens the dialer with a "tel:" link's number filled in; nothing is called by itself. */
    @JvmStatic
    fun dial(context: Context, telUrl: String): Boolean =
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse(telUrl)))
}
