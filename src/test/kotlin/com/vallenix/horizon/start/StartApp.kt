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
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.router.UrlRouter
import com.vallenix.horizon.R
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.databinding.FragmentInputCaptchaBinding
import com.vallenix.horizon.databinding.FragmentLoginInputPhoneBinding
import com.vallenix.horizon.logic.login.LoginActivity
import com.vallenix.horizon.user_center.EditUserInfoActivity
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
import org.robolectric.shadows.ShadowToast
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

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val toasts = mutableSetOf<View>()

    @Test
    fun start() {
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

        var activity = settle(start(intent))
        show(activity)
        // The user's part, as taps and typing on the screens the app shows.
        System.getProperty("start.privacy")?.let { choice ->
            tap(window(activity), PRIVACY_BUTTONS.getValue(choice))
            activity = settle(activity, STEP_MS)
            show(activity)
            if (choice == "basic") {
                println("second start:")
                activity = settle(start(intent), STEP_MS)
                show(activity)
            }
        }
        System.getProperty("start.phone")?.let { phone ->
            val login = activity as LoginActivity
            val page = FragmentLoginInputPhoneBinding.bind(login.phoneFragment!!.requireView())
            page.viewInputPhoneNumber.binding.etInput.setText(phone)
            page.ivAgreements.performClick()
            page.tvConfirm.performClick()
            activity = settle(activity, STEP_MS)
            show(activity)
            // without start.code, the code the stand-in sent, as a phone's SMS autofill fills it in
            val code = System.getProperty("start.code") ?: standIn?.smsCode(phone) ?: error("no code for $phone")
            val cells = FragmentInputCaptchaBinding.bind(login.captchaFragment!!.requireView()).captcha
            code.forEach { cells.mEdtCode.setText(it.toString()) }
            activity = settle(activity, STEP_MS)
            show(activity)
        }
        System.getProperty("start.then")?.split(",")?.forEach { link ->
            UrlRouter.routeUrlFromActivity(activity, link)
            activity = settle(activity, STEP_MS)
            show(activity)
            val nickname = System.getProperty("start.nickname")
            if (activity is EditUserInfoActivity && nickname != null) {
                // taps the empty nickname, types the new one, ends with the keyboard's Done and taps save
                tap(window(activity), StringIds.edit_user_info_nickname_empty_hint)
                val field = composeNodes(window(activity)).first { SemanticsActions.SetText in it.config }
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(nickname))
                field.config[SemanticsActions.OnImeAction].action!!.invoke()
                ShadowLooper.idleMainLooper()
                tap(window(activity), StringIds.edit_user_info_save)
                activity = settle(activity, STEP_MS)
                show(activity)
            }
        }
        System.getProperty("start.tap")?.let { text ->
            val found = ArrayList<View>()
            window(activity).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.first { it.isClickable }.performClick()
            activity = settle(activity, STEP_MS)
            show(activity)
        }
        save(window(activity), File("target/start-screen.png"))
    }

    /**
     * Runs the main looper for ms of real time (the app's network calls answer on other threads)
     * and starts each activity that the program starts in turn, as the system would.
     */
    private fun settle(from: Activity, ms: Long = 0): Activity {
        var activity = from
        val end = System.currentTimeMillis() + ms
        while (true) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            when {
                next?.component != null -> activity = start(next)
                next != null -> println("hands on to the system: $next")
                System.currentTimeMillis() >= end -> return activity
                else -> Thread.sleep(20)
            }
        }
    }

    /** The window in front: the activity's open dialog, else the activity. */
    private fun window(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.ownerActivity == activity }?.window?.decorView
            ?: activity.window.decorView

    /** Prints the texts of the window in front and the toast shown since the last print. */
    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(window(activity)).forEach { println("  text: $it") }
        if (ShadowToast.shownToastCount() > 0) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        ShadowToast.reset()
        // the app's SuperToasts that show in a window of their own
        WindowManagerGlobal.getInstance().windowViews.filter { it.findViewById<View>(R.id.message_textview) != null && toasts.add(it) }
            .flatMap { texts(it) }.forEach { println("  toast: $it") }
    }

    /** Taps the Compose text with this string id, as a finger would. */
    private fun tap(root: View, textId: Int) {
        val text = app.getString(textId)
        val node = composeNodes(root).first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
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
        view is ViewRootForTest -> composeNodes(view).flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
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
        /** Real time that each step of the user's part gives the app, for its calls to the stand-in. */
        private const val STEP_MS = 5000L
        private val PRIVACY_BUTTONS = mapOf(
            "agree" to StringIds.user_privacy_agreement_dialog_agree,
            "basic" to StringIds.user_privacy_agreement_dialog_use_basic_function,
            "reject" to StringIds.user_privacy_agreement_dialog_reject,
        )
        private var standIn: StandInServer? = null

        /**
         * With -Dstart.server=true, the stand-in of the app's servers (stubs/server) runs on this machine, and the
         * host does a phone's part: the names the app calls resolve here, its certificate is trusted like an
         * installed one, and the app encrypts sign-in fields under the stand-in's account key.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (System.getProperty("start.server") != "true") return
            val server = StandInServer.start(File("target/stand-in")).also { standIn = it }
            File(System.getProperty("jdk.net.hosts.file") ?: error("-Dstart.server needs -Djdk.net.hosts.file")).writeText(StandInServer.HOSTS.joinToString("") { "127.0.0.1 $it\n" })
            System.setProperty("javax.net.ssl.trustStore", server.keyStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.PASSWORD)
            RsaUtils.publicKey = server.accountKey
        }
    }
}
