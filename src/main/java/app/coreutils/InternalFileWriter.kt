/*
 * Writes files in the app's private internal storage, either as an empty placeholder or as a
 * serialized list. Each call replaces earlier contents and closes its streams through use.
 */
package app.coreutils

import android.content.Context
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Operations for writing internal files. */
object InternalFileWriter {
  /** Touch [path] in internal file. */
  @JvmStatic
  fun touchFile(context: Context, path: String) {
    context.openFileOutput(path, Context.MODE_PRIVATE).use { fileOutputStream: FileOutputStream ->
      fileOutputStream.flush()
    }
  }

  @JvmStatic
  fun writeObjectList(context: Context, path: String, list: ArrayList<out Serializable>) {
    // The whole list is written as one object, so it is read back with a single readObject.
    context.openFileOutput(path, Context.MODE_PRIVATE).use { fileOutputStream: FileOutputStream ->
      ObjectOutputStream(fileOutputStream).use { oos: ObjectOutputStream ->
        oos.writeObject(list)
      }
    }
  }
}
