/*
 * Creates, writes, merges, renames and deletes files and folders by path or File. createFile,
 * writeStream and createNoMediaFolder make any missing folders through ensureDirectory before
 * creating the file. Deletes and renames do nothing when the source does not exist. writeStream,
 * createNoMediaFolder and deleteFolder catch IOException and print its stack trace. createFile,
 * writeText and mergeFiles let IOException reach the caller.
 */
package app.coreutils

import org.apache.commons.io.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream

object FileOps {
  /**
   * End-of-stream value returned by read(), which ends the copy loops in writeStream and
   * mergeFiles.
   */
  const val EOF = -1
  @JvmStatic
  fun ensureDirectory(file: File?) {
    if (file != null && !file.exists()) {
      file.mkdirs()
    }
  }

  @JvmStatic
  fun ensureDirectoryPath(path: String?) {
    if (path != null) {
      ensureDirectory(File(path))
    }
  }

  @JvmStatic
  fun createNoMediaFolder(path: String?) {
    var destFolderPath = path
    // A null or empty path creates nothing.
    if (destFolderPath == null || destFolderPath.isEmpty()) {
      return
    }
    // The trailing separator makes the appended ".nomedia" a file inside the folder, so "/x/y"
    // gives "/x/y/.nomedia".
    if (!destFolderPath.endsWith(File.separator)) {
      destFolderPath += File.separator
    }
    try {
      val folder = File(destFolderPath)
      val nomediaFile = File(destFolderPath + ".nomedia")
      if (!nomediaFile.exists()) {
        ensureDirectory(folder)
        if (!nomediaFile.exists()) {
          nomediaFile.createNewFile()
        }
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  @JvmStatic
  fun deleteFolder(path: String) {
    try {
      val destFolder = File(path)
      if (destFolder.exists()) {
        // Removes the folder together with everything in it.
        FileUtils.deleteDirectory(destFolder)
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  @JvmStatic
  fun deleteFile(file: File?) {
    if (file != null && file.exists()) {
      file.delete()
    }
  }

  @JvmStatic
  fun deleteFilePath(path: String) {
    deleteFile(File(path))
  }

  @Throws(IOException::class)
  private fun createFileIfMissing(file: File) {
    if (file.exists()) return
    // Parent folders are made first because createNewFile needs an existing parent. A bare name
    // has a null parent, which ensureDirectoryPath ignores.
    ensureDirectoryPath(file.parent)
    file.createNewFile()
  }

  @JvmStatic
  @Throws(IOException::class)
  fun createFile(path: String) {
    createFileIfMissing(File(path))
  }

  // The caller's stream is left open.
  @JvmStatic
  fun writeStream(path: String, stream: InputStream) {
    try {
      val output = File(path)
      ensureDirectory(output.getParentFile())
      createFileIfMissing(output)
      val inputStream = BufferedInputStream(stream)
      // Copies in chunks of 1024 * 24 = 24576 bytes until read returns EOF, writing only the count
      // bytes that each read filled.
      FileOutputStream(output).use { outputStream -> val data = ByteArray(1024 * 24)
        var count: Int
        while (inputStream.read(data).also { count = it } != EOF) {
          outputStream.write(data, 0, count)
        }
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  @JvmStatic
  @Throws(IOException::class)
  fun writeText(path: String, data: String) {
    val file = File(path)
    // FileWriter without append replaces any existing content.
    BufferedWriter(FileWriter(file)).use { writer -> writer.write(data) }
  }

  @Throws(IOException::class)
  fun mergeFiles(files: List<String>, outputFilepath: String) {
    // The output is truncated once, then each input's bytes are appended in list order, so an
    // empty list leaves an empty file.
    FileOutputStream(outputFilepath).use { outputStream ->
      for (inputFile in files) {
        // A buffer of 1024 / 8 = 128 bytes per read.
        FileInputStream(inputFile).use { inputStream -> val data: ByteArray = ByteArray(1024 / 8)
          var count: Int
          while (inputStream.read(data).also { count = it } != EOF) {
            outputStream.write(data, 0, count)
          }
        }
      }
    }
  }

  fun renameFile(oldPath: String, newPath: String) {
    val oldFile = File(oldPath)
    val newFile = File(newPath)
    if (oldFile.exists()) {
      oldFile.renameTo(newFile)
    }
  }
}
