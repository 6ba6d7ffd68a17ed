/*
 * Answers simple questions about files on disk, given a path or a File: existence, size, sorted
 * child paths, total size under a directory, and whole-file text via StreamReader.readText. The
 * path-based methods wrap the string in a File and delegate. For example, readTextFile calls
 * readFileText and isMissing negates fileExists.
 */
package app.coreutils

import java.io.File
import java.io.FileInputStream

object FileHelper {
  @JvmStatic
  fun fileExists(path: String?): Boolean {
    // A null path counts as absent rather than throwing.
    return path != null && File(path).exists()
  }

  @JvmStatic
  fun fileSize(path: String): Long {
    val file = File(path)
    return if (file.exists()) {
      // A missing path yields 0, the same as an empty file.
      file.length()
    } else 0
  }

  // Full paths of the directory's entries, sorted.
  @JvmStatic
  fun listChildPaths(path: String): Array<String> {
    val filePaths: MutableList<String> = ArrayList()
    val directory = File(path)
    if (directory.isDirectory && directory.exists()) {
      val fileList = directory.list()
      if (fileList != null && fileList.isNotEmpty()) {
        for (name in directory.list()!!) {
          // Each child name is joined to the given path with the separator, so "/data" and "a"
          // give "/data/a".
          filePaths.add(path + File.separator + name)
        }
        filePaths.sort()
      }
    }
    return filePaths.toTypedArray()
  }

  @JvmStatic
  fun readFileText(file: File): String? {
    var text: String? = null
    if (file.exists()) {
      // text stays null when the file is missing, and use closes the stream after reading.
      FileInputStream(file).use { fileInputStream -> text = StreamReader.readText(fileInputStream) }
    }
    return text
  }

  @JvmStatic
  fun readTextFile(path: String): String? {
    return readFileText(File(path))
  }

  fun directorySize(file: File): Long {
    var size: Long = 0
    if (file.isDirectory) {
      val children = file.listFiles()
      if (children != null) {
        for (child in children) {
          // Recursion sums every regular file below; a directory whose listFiles returns null adds
          // 0.
          size += directorySize(child)
        }
      }
    } else if (file.isFile) {
      size += file.length()
    }
    return size
  }

  fun isMissing(path: String): Boolean {
    return !fileExists(path)
  }
}
