/*
 * Tests ZipExtractor in archive mode with archives built during the test in a temporary folder. A
 * normal archive unpacks into its destination and the zip file is removed. An entry whose path
 * climbs out of the destination makes extract return false and leaves the zip in place.
 */
package com.taldaro.downloader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ZipExtractorTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes each name and text pair as one entry. The file is always named book.zip, so this can
     * be called once per test, because newFile throws on an existing name.
     */
    private fun zip(vararg entries: Pair<String, String>): File {
        val file = folder.newFile("book.zip")
        ZipOutputStream(file.outputStream()).use { out ->
            for ((name, text) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return file
    }

    @Test
    fun aDownloadedBookIsUnpackedInPlace() {
        val dest = folder.newFolder("b0001")
        val book = zip("info/content.xml" to "<book/>", "img/p_0001.txt" to "page")
        val extractor = ZipExtractor(RuntimeEnvironment.getApplication(), book.path, dest.path, ZipExtractor.MODE_ARCHIVE)

        assertTrue(extractor.extract())
        assertEquals("<book/>", File(dest, "info/content.xml").readText())
        assertEquals("page", File(dest, "img/p_0001.txt").readText())
        assertFalse(book.exists())
    }

    @Test
    fun anEntryThatLeavesTheBookFolderIsRefused() {
        val dest = folder.newFolder("b0002")
        val book = zip("info/content.xml" to "<book/>", "../escape.txt" to "outside")
        val extractor = ZipExtractor(RuntimeEnvironment.getApplication(), book.path, dest.path, ZipExtractor.MODE_ARCHIVE)

        assertFalse(extractor.extract())
        // escape.txt would land in the temporary folder's root, one level above dest, so its
        // absence shows that the entry was not written.
        assertFalse(File(folder.root, "escape.txt").exists())
        assertTrue(book.exists())
    }
}
