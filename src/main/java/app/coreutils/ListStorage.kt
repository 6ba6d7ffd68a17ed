/*
 * Reads one Java-serialized object from a file in the app's private storage, opened with
 * Context.openFileInput, and returns it when it is an ArrayList.
 */
package app.coreutils

import android.content.Context
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.Serializable
import java.io.StreamCorruptedException

object ListStorage {
  // Yields an empty list when the file is missing or does not hold a list.
  @JvmStatic
  fun readSerializableList(context: Context, path: String): ArrayList<out Serializable> {
    return try {
      context.openFileInput(path).use { fi ->
        ObjectInputStream(fi).use { istream ->
          val result = istream.readObject()
          if (result is ArrayList<*>) {
            // The cast is unchecked, so element types are not verified here.
            return result as ArrayList<out Serializable>
          }
          return arrayListOf<Serializable>()
        }
      }
    } catch (e: FileNotFoundException) {
      // The same empty result comes from an unknown class, a corrupt stream header, a truncated
      // stream or an incompatible class version. Other IOExceptions propagate to the caller.
      arrayListOf()
    } catch (e: ClassNotFoundException) {
      arrayListOf()
    } catch (e: StreamCorruptedException) {
      arrayListOf()
    } catch (e: EOFException) {
      arrayListOf()
    } catch (e: InvalidClassException) {
      arrayListOf()
    }
  }
}
