/*
 * Runs DownloadManager against a local MockWebServer with a plain OkHttpClient and a temporary
 * directory. JUnit creates a fresh instance per test, so each test gets its own server, folder and
 * manager. Downloads finish on another thread. Recorder counts down a one-shot latch on either
 * callback, and the tests wait on it for up to ten seconds before reading what was recorded. The
 * cases cover a fresh download written through a sibling .tmp file, a target already on disk, a
 * re-download after deletion, a leftover .tmp that triggers a Range request, and an HTTP error.
 */
package app.download2

import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The shared resource downloader (ResourceModule, ClassroomCommonDownloader and the Creator
 * pre-download use it) against a local server.
 */
class DownloadManagerTest {

    private val server = MockWebServer()
    private val dir: File = Files.createTempDirectory("download2").toFile()
    /**
     * The client is set before any download call, since the manager has no other way to reach the
     * server here.
     */
    private val manager = DownloadManager().apply { setOkHttpClient(OkHttpClient()) }

    /**
     * Records whichever callback comes first. The latch count is 1, so a second callback would not
     * be waited for.
     */
    private class Recorder : DownloadListener {
        val done = CountDownLatch(1)
        var path: String? = null
        var isNew: Boolean? = null
        var error: Exception? = null
        override fun onComplete(url: String, path: String, isNewDownload: Boolean) {
            this.path = path
            isNew = isNewDownload
            done.countDown()
        }

        override fun onError(url: String, e: Exception) {
            error = e
            done.countDown()
        }
    }

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        server.shutdown()
        dir.deleteRecursively()
    }

    @Test
    fun downloadsTheBodyToTheDestinationAndReportsANewDownload() {
        server.enqueue(MockResponse().setBody("cocos-bundle"))
        val target = File(dir, "res/a.zip")
        val recorder = Recorder()

        manager.download(server.url("/a.zip").toString(), target.path, recorder)

        // The latch returns false on timeout, so a download that never calls back fails here
        // instead of hanging.
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS))
        // The reported path is absolute even though a relative-looking target.path was passed in.
        assertEquals(target.absolutePath, recorder.path)
        assertEquals(true, recorder.isNew)
        assertEquals("cocos-bundle", target.readText())
        // The body is written to target.path + ".tmp" first, and nothing of it may be left once
        // onComplete has fired.
        assertFalse(File(target.path + ".tmp").exists())
    }

    @Test
    fun aFileAlreadyOnDiskCompletesWithoutARequest() {
        val target = File(dir, "b.zip").apply { writeText("kept") }
        val recorder = Recorder()

        // There is no await before the assertions: with the file present, onComplete has already
        // run by the time download returns.
        manager.download(server.url("/b.zip").toString(), target.path, recorder)

        assertEquals(false, recorder.isNew)
        // Zero requests means the existence of the target alone decides; its content is not
        // checked against the server.
        assertEquals(0, server.requestCount)
        assertEquals("kept", target.readText())
    }

    @Test
    fun aFinishedFileThatWasRemovedIsDownloadedAgain() {
        server.enqueue(MockResponse().setBody("cocos-bundle"))
        server.enqueue(MockResponse().setBody("cocos-bundle"))
        val target = File(dir, "e.zip")
        val url = server.url("/e.zip").toString()
        val first = Recorder()
        manager.download(url, target.path, first)
        // The first download must be complete before the file is deleted, or the delete could race
        // with the rename.
        assertTrue(first.done.await(10, TimeUnit.SECONDS))
        // as a caller does with a file that fails its MD5 check, before it asks again
        target.delete()

        val second = Recorder()
        // The same URL and path are asked for again. This only downloads if the manager checks the
        // disk rather than remembering the earlier completion.
        manager.download(url, target.path, second)

        assertTrue(second.done.await(10, TimeUnit.SECONDS))
        assertEquals(true, second.isNew)
        assertEquals(2, server.requestCount)
        assertEquals("cocos-bundle", target.readText())
    }

    @Test
    fun aFullBodyAfterARangeRequestReplacesTheLeftoverPart() {
        server.enqueue(MockResponse().setBody("cocos-bundle"))
        val target = File(dir, "d.zip")
        // The five bytes "cocos" are a leftover partial file, so the resume request starts at
        // offset 5.
        File(target.path + ".tmp").writeText("cocos")
        val recorder = Recorder()

        manager.download(server.url("/d.zip").toString(), target.path, recorder)

        assertTrue(recorder.done.await(10, TimeUnit.SECONDS))
        // The server ignores the Range header and answers 200 with all 12 bytes. The file ends up
        // as those 12 bytes, not the 17 bytes of "cocos" followed by the full body.
        assertEquals("bytes=5-", server.takeRequest().getHeader("Range"))
        assertEquals("cocos-bundle", target.readText())
    }

    @Test
    fun anHttpErrorIsReportedAndLeavesNoFile() {
        server.enqueue(MockResponse().setResponseCode(404))
        val target = File(dir, "c.zip")
        val recorder = Recorder()

        manager.download(server.url("/c.zip").toString(), target.path, recorder)

        assertTrue(recorder.done.await(10, TimeUnit.SECONDS))
        // The error message must carry the status code. A 404 leaves neither the target nor any
        // partial file that would count as finished.
        assertTrue(recorder.error!!.message!!.contains("404"))
        assertFalse(target.exists())
    }
}
