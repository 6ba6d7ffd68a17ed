/*
 * Loads files bundled in the app's assets, through the Context's AssetManager, either as UTF-8
 * text or as a Drawable. The two deprecated methods forward to the read methods unchanged. A null
 * path throws NullPointerException at the `!!` before any asset is opened, and IOException from
 * opening the asset reaches the caller.
 */
package app.coreutils

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.IOException
import java.nio.charset.StandardCharsets

object AssetReader {
  // Returns null when the asset is empty.
  @JvmStatic
  @Throws(IOException::class)
  fun readAsString(context: Context, path: String?): String? {
    val assetManager = context.assets
    val inputStream = assetManager.open(path!!)
    return inputStream.use {
      // The buffer is sized from available() and filled by a single read, so a size of 0 skips
      // decoding and the method returns null.
      val size = inputStream.available()
      var result: String? = null
      if (size > 0) {
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        result = String(buffer, StandardCharsets.UTF_8)
      }
      result
    }
  }

  @Throws(IOException::class)
  fun readAsDrawable(context: Context, path: String?): Drawable? {
    val assetManager = context.assets
    val inputStream = assetManager.open(path!!)
    // The second argument is the source name, passed as null here.
    val drawable = Drawable.createFromStream(inputStream, null)
    inputStream.close()
    return drawable
  }

  @Deprecated(
    message = "This method is deprecated. Please use readAsDrawable()",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("readAsDrawable(context, path)")
  )
  @Throws(IOException::class)
  fun loadDrawable(context: Context, path: String?): Drawable? {
    // Forwards unchanged, so results and exceptions match readAsDrawable.
    return readAsDrawable(context, path)
  }

  @Deprecated(
    message = "This method is deprecated. Please use readAsString()",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("readAsString(context, path)")
  )
  @Throws(IOException::class)
  fun loadString(context: Context, path: String?): String? {
    return readAsString(context, path)
  }
}
