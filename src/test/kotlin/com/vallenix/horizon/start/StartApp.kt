package com.vallenix.horizon.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import com.vallenix.android.aries.dp.base.lib.utils.RsaUtils
import server.StandInServer

/**
 * The start example (README): the host's part of starting the app. Robolectric creates the
 * manifest's application; this runner starts its launcher activity (or, with -Dstart.url, the
 * activity that the manifest's VIEW filters pick for that link), follows each activity the program
 * itself starts, prints the texts on screen and saves target/start-screen.png.
 * Named so that a plain `mvn test` does not run it: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS, as the stand-in's server side needs in the same process
class StartApp {

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        if (System.getProperty("start.server") == "true") {
            // the phone is on Wi-Fi, which the app's pre-download waits for,
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            // and it has free storage (2 GB), which pre-download checks
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        }
        val url = System.getProperty("start.url").orEmpty()
        val intent = if (url.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        }
        val component = intent?.let { app.packageManager.resolveActivity(it, 0) }?.activityInfo
            ?: error("no activity in the manifest takes ${url.ifEmpty { "the launcher intent" }}")
        intent.setClassName(app, component.name)
        describeLocalVideo(Uri.parse(url).getQueryParameter("url"))

        var activity: Activity = start(intent)
        // Each activity the program starts is started in turn, as the system would.
        repeat(MAX_HOPS) {
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@repeat
            if (next.component == null) {
                println("hands on to the system: $next")
                return@repeat
            }
            activity = start(next)
        }
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView
        println("screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        save(root, File("target/start-screen.png"))
    }

    private fun start(intent: Intent): Activity {
        println("start: ${intent.component?.className} ${intent.dataString.orEmpty()}")
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Robolectric's media player plays only what its host describes: a local MP4 file that the link asks to play
     * gets its duration from the file's movie header, as a phone's decoder reads it (the source is named as the
     * engine player names it to MediaPlayer).
     */
    private fun describeLocalVideo(video: String?) {
        val file = video?.let { File(Uri.parse(it).path ?: return) }?.takeIf { it.isFile } ?: return
        val bytes = file.readBytes()
        val mvhd = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd").takeIf { it >= 0 } ?: return
        val header = java.nio.ByteBuffer.wrap(bytes, mvhd + 4, bytes.size - mvhd - 4)
        val longTimes = header.get().toInt() == 1
        header.position(header.position() + 3 + if (longTimes) 16 else 8)
        val timescale = header.int
        val duration = if (longTimes) header.long else header.int.toLong() and 0xFFFFFFFFL
        val source = if (video.contains("://")) DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video)) else DataSource.toDataSource(video)
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo((duration * 1000 / timescale).toInt(), 0))
        println("media: $video, ${duration * 1000 / timescale} ms")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    private fun save(view: View, file: File) {
        if (view.width == 0) {
            // A window the host has not laid out yet is laid out to the screen's size.
            val metrics = view.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${file.absolutePath}")
    }

    companion object {
        private const val MAX_HOPS = 5

        /**
         * With -Dstart.server=true, the stand-in of the app's servers (stubs/server) runs on this machine, and the
         * host does a phone's part: the names the app calls resolve here, its certificate is trusted like an
         * installed one, and the app encrypts sign-in fields under the stand-in's account key.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (System.getProperty("start.server") != "true") return
            val server = StandInServer.start(File("target/stand-in"))
            File(System.getProperty("jdk.net.hosts.file") ?: error("-Dstart.server needs -Djdk.net.hosts.file")).writeText(StandInServer.HOSTS.joinToString("") { "127.0.0.1 $it\n" })
            System.setProperty("javax.net.ssl.trustStore", server.keyStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.PASSWORD)
            RsaUtils.publicKey = server.accountKey
        }
    }
}
