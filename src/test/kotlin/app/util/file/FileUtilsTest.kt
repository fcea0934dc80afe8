/*
 * Exercises FileUtils on zips built in a fresh temporary directory. The tests cover unzipping
 * without overwriting, refusing an entry that leaves the destination, and deriving a folder name
 * and an extension from a URL. Each test instance has its own directory, which tearDown deletes
 * with everything in it.
 */
package app.util.file

import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    private val dir: File = Files.createTempDirectory("fileutils").toFile()

    @After
    fun tearDown() {
        dir.deleteRecursively()
    }

    /**
     * Writes each name and text pair as one entry of bundle.zip in dir. A second call in the same
     * test would replace that same file.
     */
    private fun zip(vararg entries: Pair<String, String>): File {
        val file = File(dir, "bundle.zip")
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return file
    }

    @Test
    fun unzipWritesEveryEntryAndKeepsExistingFilesWhenNotCovering() {
        val zip = zip("web-mobile/index.html" to "<html>", "web-mobile/a.js" to "new")
        val dest = File(dir, "out")
        File(dest, "web-mobile").mkdirs()
        // a.js already exists with other content. Passing false as the third argument must leave
        // it unchanged, while index.html is still written.
        File(dest, "web-mobile/a.js").writeText("old")

        FileUtils.unzip(zip.path, dest.path, false)

        assertEquals("<html>", File(dest, "web-mobile/index.html").readText())
        assertEquals("old", File(dest, "web-mobile/a.js").readText())
    }

    @Test
    fun anEntryOutsideTheDestinationStopsTheUnzip() {
        // A name starting with .. resolves to dir itself, one level above out, which is why
        // dir/evil.txt is checked afterwards.
        val zip = zip("../evil.txt" to "x")
        val dest = File(dir, "out")

        assertThrows(Exception::class.java) { FileUtils.unzip(zip.path, dest.path) }
        assertFalse(File(dir, "evil.txt").exists())
    }

    @Test
    fun theFolderNameOfAUrlIsItsFileNameBeforeTheFirstDot() {
        // The folder name drops the query and everything from the first dot. The extension is only
        // the part after the last dot, so b.c.zip gives zip.
        assertEquals("public_1_md5_ab", FileUtils.getFileNameWithoutExtByUrl("https://h/cocos/public_1_md5_ab.zip?x=1"))
        assertEquals("zip", FileUtils.getExtByUrl("https://h/a/b.c.zip"))
    }
}
