/*
 * Drives the file manager that ZipResourceProvider builds through unzipAsync on a real zip in a
 * temporary folder. The CLogger service is swapped for a recorder so the trace events of
 * CcUnzipTraceReporter can be checked. setUp must remap CLogger and drop its cached instance
 * before the manager is created, and tearDown puts the earlier mapping back. Each case waits on a
 * latch for the asynchronous callback.
 */
package app.cocos

import android.content.Context
import app.download.CcUnzipTraceReporter
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import app.service.DPServiceProvider
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resourceloader.ZipResourceProvider

/**
 * The app-wide Creator resource files as the component builds them (ZipResourceProvider): a
 * downloaded zip is unzipped only when its bytes match the MD5 in its URL.
 */
@RunWith(RobolectricTestRunner::class)
class CocosLocalResFileManagerTest {

    /** Keeps the trace events (the app's CLogger is not in the build yet). */
    class RecordingCLogger : CLogger {
        override fun init(context: Context) {}
        override fun log(vararg items: String) {}
        override fun extra(key: String, value: String?): CLogger = this
        override fun extras(extras: MutableMap<String, String>?): CLogger = this
        /**
         * Only this overload records anything, and only the event_name extra. getValue throws if a
         * trace call leaves that key out.
         */
        override fun log(extras: Map<String, String>, vararg items: String) {
            events.add(extras.getValue("event_name"))
        }
    }

    private lateinit var manager: CocosLocalResFileManager
    /**
     * JUnit creates a new instance per case, so each case gets its own directory, which tearDown
     * deletes.
     */
    private val dir: File = java.nio.file.Files.createTempDirectory("cocosres").toFile()

    @Before
    fun setUp() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        // Keeps the class name mapped before. If it is null, no mapping existed, and tearDown
        // removes the key instead of restoring it.
        saved = DPServiceProvider.interfaceToImplMap[CLogger::class.java.canonicalName!!]
        DPServiceProvider.interfaceToImplMap[CLogger::class.java.canonicalName!!] = RecordingCLogger::class.java.name
        // Removes any CLogger instance already created, so one made from an earlier mapping is not
        // the one in use.
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
        // events lives in the companion object and is shared by every case, so it is emptied
        // before each one.
        events.clear()
        manager = ZipResourceProvider.createFileManager(RuntimeEnvironment.getApplication(), CcUnzipTraceReporter())
    }

    private var saved: String? = null

    @After
    fun tearDown() {
        val key = CLogger::class.java.canonicalName!!
        saved?.let { DPServiceProvider.interfaceToImplMap[key] = it } ?: DPServiceProvider.interfaceToImplMap.remove(key)
        dir.deleteRecursively()
    }

    /**
     * Writes a one-entry zip holding web-mobile/index.html with the text <html>. Its MD5 depends
     * only on these bytes and is taken after the stream is closed.
     */
    private fun zipFile(name: String): File {
        val file = File(dir, name)
        ZipOutputStream(file.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("web-mobile/index.html"))
            out.write("<html>".toByteArray())
            out.closeEntry()
        }
        return file
    }

    /**
     * Lowercase hex of the MD5 digest, two digits per byte, 32 characters in all.
     */
    private fun md5(file: File) = MessageDigest.getInstance("MD5").digest(file.readBytes())
        .joinToString("") { "%02x".format(it) }

    /**
     * Turns the callback into a return value. The callback stores its pair and releases the latch,
     * and the await fails the case if no answer comes within ten seconds.
     */
    private fun unzip(url: String, zip: File, dest: File): Pair<Boolean, Exception?> {
        val latch = CountDownLatch(1)
        var result: Pair<Boolean, Exception?> = false to null
        manager.unzipAsync(url, zip.path, dest.path) { ok, e ->
            result = ok to e
            latch.countDown()
        }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun aZipMatchingTheMd5OfItsUrlIsUnzipped() {
        val zip = zipFile("public.zip")
        // The digest of the real zip is placed in the file name of the URL, so the check against
        // the URL succeeds.
        val url = "https://cdn.local/cocos/public_${md5(zip)}.zip"
        val dest = File(dir, "unzip/public_${md5(zip)}")

        val (ok, error) = unzip(url, zip, dest)
        assertTrue("$error", ok)
        assertEquals("<html>", File(dest, "web-mobile/index.html").readText())
        // Only the first two events are compared: the MD5 check must succeed before unzipping
        // starts, whatever is traced afterwards.
        assertEquals(listOf("cc_check_md5_success", "cc_unzip_start"), events.take(2))
    }

    @Test
    fun aZipWithAnotherMd5IsDeletedAndNotUnzipped() {
        val zip = zipFile("public2.zip")
        val dest = File(dir, "unzip/public2")

        // 0123abcd cannot equal the 32-digit digest of this zip, so the check fails.
        val (ok, error) = unzip("https://cdn.local/cocos/public_0123abcd.zip", zip, dest)
        assertEquals(false, ok)
        // A mismatch is reported as false with a null exception. The zip itself is deleted, and
        // nothing is written to the destination.
        assertEquals(null, error)
        assertFalse(zip.exists())
        assertFalse(File(dest, "web-mobile/index.html").exists())
    }

    companion object {
        /**
         * A synchronized list, because unzipAsync may log from a thread other than the one that
         * reads the list.
         */
        val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
