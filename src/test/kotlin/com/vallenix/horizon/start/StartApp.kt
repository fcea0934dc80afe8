/*
 * Drives the whole app in one Robolectric test. start() builds the first intent, then runs the
 * user's part from system properties, and after each step settle pumps the main looper in real
 * time. settle also keeps the runner's own activity stack, started, in step with what the app
 * starts and finishes. start, returnBelow and end move the controllers through their lifecycle
 * stages in Android's order, and pick answers picker and camera intents. show prints the window in
 * front and the caught toasts, save renders the last one to a PNG, describeMedia and mp3Millis
 * give the media player durations taken from file headers, and startServer prepares the JVM before
 * any test.
 */
package com.vallenix.horizon.start

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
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
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.URL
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
    /**
     * Toast windows already read, so the texts of each are collected once even though it stays up
     * across several settles.
     */
    private val toasts = mutableSetOf<View>()
    private val toastTexts = mutableListOf<String>()
    /**
     * The runner's activity stack, oldest first: start adds to it, end removes from it, and settle
     * and returnBelow read it to find the activity below.
     */
    private val started = mutableListOf<Started>()
    /**
     * Counts picked images so that each gets its own content URI.
     */
    private var picks = 0
    /**
     * Permission requests already answered; lastRequestedPermission keeps returning the last
     * request, and without this set settle would answer it again on every pass.
     */
    private val answered = mutableSetOf<ShadowActivity.PermissionsRequest>()

    @Test
    fun start() {
        println("application: ${app.javaClass.name}")
        // The phone gets Wi-Fi, free space and mounted storage only when the server runs.
        if (System.getProperty("start.server") == "true") {
            // the phone is on Wi-Fi, which the app's pre-download waits for,
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            // and it has free storage (2 GB), which pre-download checks
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
            // and its shared storage is mounted, as the upgrade's download and install need
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        }
        val url = System.getProperty("start.url").orEmpty()
        // Without start.url the launcher intent; otherwise a VIEW intent limited to this package,
        // so only the app's own filters can take the link.
        val intent = if (url.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        }
        // resolveActivity picks the activity; a null intent or no match stops the run.
        val component = intent?.let { app.packageManager.resolveActivity(it, 0) }?.activityInfo
            ?: error("no activity in the manifest takes ${url.ifEmpty { "the launcher intent" }}")
        // The component is set explicitly because settle and start treat an intent that has a
        // component as one of the app's activities and read its class name.
        intent.setClassName(app, component.name)
        ShadowMediaPlayer.setMediaInfoProvider(::describeMedia)
        // A descriptor source becomes the string fd:offset and the descriptor itself is kept in
        // playedFd; describeMedia reads both back.
        DataSource.setFileDescriptorTransform { fd, offset -> "fd:$offset".also { playedFd = fd } }
        // frames come as settle() moves the clock, not each moving it a frame on (a page that asks for frame after
        // frame, as a countdown does, would run hours of the app's clock in one idle)
        ShadowChoreographer.setPaused(true)

        // Each settle gives the app STEP_MS of real time.
        var activity = settle(start(intent), STEP_MS)
        show(activity)
        // The user's part, as taps and typing on the screens the app shows.
        System.getProperty("start.privacy")?.let { choice ->
            tap(window(activity), PRIVACY_BUTTONS.getValue(choice))
            activity = settle(activity, STEP_MS)
            show(activity)
            // start.privacy picks the privacy dialog's button from PRIVACY_BUTTONS, and getValue
            // throws on any other value; with basic the same intent is started again and its
            // screen is printed.
            if (choice == "basic") {
                println("second start:")
                activity = settle(start(intent), STEP_MS)
                show(activity)
            }
        }
        System.getProperty("start.phone")?.let { phone ->
            val login = activity as LoginActivity
            // start.phone needs the login activity in front; the cast fails otherwise.
            val page = FragmentLoginInputPhoneBinding.bind(login.phoneFragment!!.requireView())
            // with start.password, the password login that the page offers in review mode: its switch first
            val password = System.getProperty("start.password")
            if (password != null) {
                check(page.tvChangeLoginType.isShown) { "the login page offers no password login" }
                page.tvChangeLoginType.performClick()
                frame()
            }
            page.viewInputPhoneNumber.binding.etInput.setText(phone)
            password?.let { page.viewInputPassword.binding.etInput.setText(it) }
            // The agreement box is ticked before confirming.
            page.ivAgreements.performClick()
            page.tvConfirm.performClick()
            activity = settle(activity, STEP_MS)
            show(activity)
            // Password login ends here; the code step belongs to the SMS login only.
            if (password != null) return@let
            // without start.code, the code the stand-in sent, as a phone's SMS autofill fills it in
            val code = System.getProperty("start.code") ?: standIn?.smsCode(phone) ?: error("no code for $phone")
            // The code comes from start.code, else from what StandInServer holds for this phone,
            // and the run stops when neither has one.
            val cells = FragmentInputCaptchaBinding.bind(login.captchaFragment!!.requireView()).captcha
            // Each digit is set on its own into mEdtCode, one setText per character, like keys
            // typed one by one.
            code.forEach { cells.mEdtCode.setText(it.toString()) }
            activity = settle(activity, STEP_MS)
            show(activity)
        }
        System.getProperty("start.then")?.split(",")?.forEach { link ->
            UrlRouter.routeUrlFromActivity(activity, link)
            // Each link of start.then is routed from the activity in front and given a full step.
            activity = settle(activity, STEP_MS)
            show(activity)
            val nickname = System.getProperty("start.nickname")
            if (activity is EditUserInfoActivity && nickname != null) {
                // taps the empty nickname, types the new one, ends with the keyboard's Done and taps save
                tap(window(activity), StringIds.edit_user_info_nickname_empty_hint)
                // The nickname field is the first Compose node that accepts SetText; OnImeAction
                // then ends the input as the keyboard's Done would.
                val field = composeNodes(window(activity)).first { SemanticsActions.SetText in it.config }
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(nickname))
                field.config[SemanticsActions.OnImeAction].action!!.invoke()
                frame()
                tap(window(activity), StringIds.edit_user_info_save)
                activity = settle(activity, STEP_MS)
                show(activity)
            }
        }
        // The user's steps in turn: the page's calls of -Dstart.js, the taps of -Dstart.tap, then -Dstart.steps, which
        // gives taps, typing, page calls, links and the back key in the user's order (separated by ';', which JSON
        // seldom holds). After each the runner prints what the pages got back from the app.
        val steps = System.getProperty("start.js")?.split(";").orEmpty().map { "js:$it" } +
            System.getProperty("start.tap")?.split(",").orEmpty() + System.getProperty("start.steps")?.split(";").orEmpty()
        // The js calls run first, then the start.tap taps, then start.steps, each one settled and
        // printed; a step without a known prefix is a tap, whether or not it starts with tap:.
        steps.forEach { step ->
            val before = pages()
            when {
                step == "back" -> back(activity)
                step.startsWith("js:") -> js(activity, step.removePrefix("js:"))
                step.startsWith("type:") -> type(window(activity), step.removePrefix("type:"))
                else -> tap(activity, step.removePrefix("tap:"))
            }
            activity = settle(activity, STEP_MS)
            show(activity)
            // what the app answers back into a page last; the bridges answer base64 of JSON, printed decoded too
            pages().forEach { (web, now) ->
                val was = before[web] ?: return@forEach
                // Only web views that were there before the step are compared, and by identity, so
                // a string seen before is not printed again.
                now.filter { it != null && was.none { old -> old === it } }.forEach { answer ->
                    println("  page${names(web).firstOrNull()?.let { " $it" }.orEmpty()}: $answer")
                    Regex("\\(\"([A-Za-z0-9+/=\\s]+)\"\\)").find(answer!!)?.let { println("  page gets: ${String(Base64.decode(it.groupValues[1], Base64.DEFAULT))}") }
                }
            }
        }
        // The PNG shows the window in front at the end, an open dialog included.
        save(window(activity), File("target/start-screen.png"))
    }

    /**
     * Runs the main looper for ms of real time (the app's network calls answer on other threads), its clock moving
     * with the time slept, starts each activity that the program starts in turn, returns to the one below when the
     * activity in front finishes (with its result, if it was started for one), answers the system's permission prompt
     * with -Dstart.permissions=allow|deny and its picker and camera with -Dstart.image, as the system and the user
     * would.
     */
    private fun settle(from: Activity, ms: Long = 0): Activity {
        var activity = from
        val end = System.currentTimeMillis() + ms
        while (true) {
            // Runs what is due on the main looper now, then collects any new toast windows.
            ShadowLooper.idleMainLooper()
            catchToasts()
            // each start is kept twice, once with its request code
            val next = shadowOf(app).nextStartedActivity?.let { shadowOf(activity).nextStartedActivityForResult }
            val asked = shadowOf(activity).lastRequestedPermission?.takeIf { it !in answered }
            // Read on every pass; a prompt is answered only when start.permissions is set, and
            // otherwise it stays open.
            val answer = System.getProperty("start.permissions")
            // The order of the cases matters: starts, system intents, prompts and finishing are
            // handled before the deadline check, so settle does not return while one is pending,
            // even past its time.
            when {
                // A start with a component is one of the app's activities, and the new activity
                // becomes the one that is followed.
                next?.intent?.component != null -> activity = start(next.intent, activity, next.requestCode)
                next != null -> {
                    println("hands on to the system: ${next.intent}")
                    // Without a component the intent is for the system; pick answers it when it
                    // asks for an image.
                    pick(activity, next)
                }
                asked != null && answer != null -> {
                    answered.add(asked)
                    val allow = answer == "allow"
                    println("permission prompt: ${asked.requestedPermissions.joinToString()}: $answer")
                    if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions) else shadowOf(app).denyPermissions(*asked.requestedPermissions)
                    // The answer goes straight to the activity's callback, with every requested
                    // permission granted, or every one denied.
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        IntArray(asked.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
                }
                // The activity in front is finishing while one below is still live, so control
                // returns to that one.
                activity.isFinishing && started.any { !it.activity.isFinishing } -> {
                    activity = returnBelow()
                    println("back to: ${activity.javaClass.name}")
                }
                System.currentTimeMillis() >= end -> return activity
                else -> {
                    // Sleeps 20 ms of real time so network threads can answer, then moves the
                    // looper's clock by the time that really passed, so the app's clock keeps to
                    // the wall clock.
                    val slept = System.currentTimeMillis()
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper(System.currentTimeMillis() - slept, TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    /** The window in front: the activity's open dialog (a Compose dialog's too), else the activity. */
    private fun window(activity: Activity): View = dialogs(activity).lastOrNull()?.window?.decorView ?: activity.window.decorView

    /** The activity's open dialogs, the one in front last. */
    private fun dialogs(activity: Activity) =
        ShadowDialog.getShownDialogs().filter { it.isShowing && (it.ownerActivity == activity || activity in generateSequence(it.context) { (it as? ContextWrapper)?.baseContext }) }

    /**
     * A tap on the clickable view (or list item, or Compose text or description) whose text holds this text, in the
     * window in front, as a finger's tap reaches it; a link opens through the app's router, as a tap on a link would.
     */
    private fun tap(activity: Activity, text: String) {
        val found = ArrayList<View>()
        window(activity).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // A match inside an AdapterView is a list item and is clicked through its list with its
        // position and id. Otherwise the nearest clickable ancestor of the first match is clicked.
        // With no matching view, the Compose tap on the window takes over, and it throws when no
        // clickable node holds the text.
        val item = found.firstOrNull { it.parent is AdapterView<*> }
        // A text containing :// is a link and is routed rather than looked for on screen.
        if (text.contains("://")) UrlRouter.routeUrlFromActivity(activity, text)
        else if (item != null) (item.parent as AdapterView<*>).run { getPositionForView(item).let { performItemClick(item, it, getItemIdAtPosition(it)) } }
        else found.firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
            ?.performClick() ?: tap(window(activity), text)
    }

    /**
     * Typing into the field that has the focus (a Compose text field's too), else into the first one, ended with the
     * keyboard's action key (Done).
     */
    private fun type(root: View, text: String) {
        (root.findFocus() as? EditText)?.run { setText(text); onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
            ?: composeNodes(root).filter { SemanticsActions.SetText in it.config }
                .run { firstOrNull { it.config.getOrElse(SemanticsProperties.Focused) { false } } ?: first() }
                .config.run { get(SemanticsActions.SetText).action!!.invoke(AnnotatedString(text)); getOrElseNullable(SemanticsActions.OnImeAction) { null }?.action?.invoke() }
        // A frame runs so that the typed text and the action's result show.
        frame()
    }

    /** The back key: the dialog in front gets it, else the activity, as the system hands a key to the window in front. */
    private fun back(activity: Activity) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
        val key = KeyEvent(it, KeyEvent.KEYCODE_BACK)
        // Down and up both go to the dialog in front if one is open, else to the activity.
        dialogs(activity).lastOrNull()?.dispatchKeyEvent(key) ?: activity.dispatchKeyEvent(key)
    }

    /**
     * The page's script: `Interface.method[@webView]:JSON` calls the JavaScript interface that the app added under
     * that name, in a web view of the activity (its dialogs' or under them), or in the one whose view id is named, or
     * whose URL holds that text, with the JSON as base64, as the bridges read it (on a thread of its own, as a
     * WebView's JavaBridge thread calls it).
     */
    private fun js(activity: Activity, call: String) {
        // Parses Interface.method[@webView]:JSON. For example, App.send:{"x":1} gives the name
        // App, the method send, no page and the JSON {"x":1}. The page part cannot contain {, so
        // JSON that holds colons still splits correctly.
        val (name, method, page, json) = Regex("(\\w+)\\.(\\w+)(?:@([^{]*))?:(.*)").matchEntire(call)?.destructured ?: error("start.js: $call")
        // Searches the dialogs, front first, and then the activity's window; the first web view
        // that has the interface and matches the page, by a view id name or by text in its URL, is
        // used.
        val web = (dialogs(activity).reversed().map { it.window!!.decorView } + activity.window.decorView).flatMap(::webViews).firstOrNull {
            shadowOf(it).getJavascriptInterface(name) != null && (page.isEmpty() || page in names(it) || it.url.orEmpty().contains(page))
        } ?: error("start.js: no web view with $name${if (page.isEmpty()) "" else " at $page"}")
        val bridge = shadowOf(web).getJavascriptInterface(name)
        // The method is looked up by name with one String parameter and called with the JSON in
        // base64 without line breaks; join waits for it, so the step ends after the call has
        // returned.
        thread { bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)) }.join()
    }

    /** What each web view on screen got from the app last: its last script and its last loaded URL. */
    private fun pages() = WindowManagerGlobal.getInstance().windowViews.flatMap(::webViews)
        .associateWith { listOf(shadowOf(it).lastEvaluatedJavascript, shadowOf(it).lastLoadedUrl) }

    /** The view id names of the web view and the views around it, the nearest first. */
    private fun names(web: WebView) = generateSequence<View>(web) { it.parent as? View }
        .mapNotNull { view -> view.id.takeIf { it != View.NO_ID }?.let { runCatching { view.resources.getResourceEntryName(it) }.getOrNull() } }.toList()

    /** Prints the texts of the window in front and the toast shown since the last print. */
    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(window(activity)).forEach { println("  text: $it") }
        // Toasts shown through Toast since the last show; reset clears them so that the next show
        // reports only new ones.
        if (ShadowToast.shownToastCount() > 0) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        ShadowToast.reset()
        // Then the toasts with windows of their own, gathered by catchToasts during settle, are
        // printed and cleared.
        catchToasts()
        toastTexts.forEach { println("  toast: $it") }
        toastTexts.clear()
    }

    /** Keeps the texts of the app's SuperToasts that show in a window of their own (the app's clock ends them). */
    private fun catchToasts() = WindowManagerGlobal.getInstance().windowViews
        .filter { it.findViewById<View>(R.id.message_textview) != null && toasts.add(it) }.flatMapTo(toastTexts) { texts(it) }

    /** Taps the Compose text with this string id (or the clickable one holding this text), as a finger would. */
    private fun tap(root: View, textId: Int) = tap(root, app.getString(textId), exact = true)

    /**
     * With exact, a Text or description must equal text; otherwise the node must be clickable and
     * contain text. The first match wins, and no match throws.
     */
    private fun tap(root: View, text: String, exact: Boolean = false) {
        val node = composeNodes(root).first { node ->
            (node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() })
                .any { if (exact) it == text else SemanticsActions.OnClick in node.config && it.contains(text) }
        }
        // An exact match on a node without OnClick fails here.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frame()
    }

    /** Runs the main looper to the next frame, which shows what a tap or typing changed. */
    private fun frame() = ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS)

    /**
     * A Compose root answers with its merged semantics tree, so a button's label sits on the
     * clickable node; the search does not descend into it further.
     */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starts the activity as Android does: FLAG_ACTIVITY_CLEAR_TASK finishes the task's activities, FLAG_ACTIVITY_CLEAR_TOP
     * those from the last one of that class up; the one in front pauses, the new one is created, started and resumed,
     * and the one below stops (unless the new one is see-through); the finished ones are destroyed.
     */
    private fun start(intent: Intent, caller: Activity? = null, requestCode: Int = -1): Activity {
        println("start: ${intent.component?.className} ${intent.dataString.orEmpty()}")
        // Picks the tracked activities that finish first: all of them with CLEAR_TASK; with
        // CLEAR_TOP, the last one of the target's class and those above it. For example, with [A,
        // B, C] and CLEAR_TOP to B, B and C finish; with no B present, drop(size) finishes none.
        when {
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> started
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> started.drop(started.indexOfLast { it.activity.javaClass.name == intent.component!!.className }.takeIf { it >= 0 } ?: started.size)
            else -> emptyList()
        }.forEach { it.activity.finish() }
        // The resumed activity pauses before the new one is built, as in Android's order.
        val below = started.lastOrNull { stage(it.activity) == Stage.RESUMED }
        below?.controller?.pause()
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup()
        val activity = controller.get()
        // windowIsTranslucent from the new activity's theme, false when unset; the styled
        // attributes are recycled after reading.
        val seeThrough = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } }
        // The one below stops only if it is not finishing and is not covered by a see-through
        // window.
        if (below != null && !below.activity.isFinishing && !seeThrough) below.controller.stop()
        // Finished activities, those the flags just finished included, are destroyed before the
        // new one is recorded.
        started.filter { it.activity.isFinishing }.forEach(::end)
        started.add(Started(controller, intent, caller, requestCode))
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * The activities in front finish: they pause, the one below restarts (if it had stopped), gets the result of the
     * one it started for a result, and resumes, then they stop and are destroyed.
     */
    private fun returnBelow(): Activity {
        // The topmost live activity is the one returned to.
        val below = started.last { !it.activity.isFinishing }
        val ending = started.filter { it.activity.isFinishing }
        // Finishing activities that are still resumed pause first.
        ending.filter { stage(it.activity) == Stage.RESUMED }.forEach { it.controller.pause() }
        if (stage(below.activity) == Stage.STOPPED) below.controller.restart()
        // Only activities it started with a request code of 0 or more deliver a result, with the
        // code and data they set.
        ending.filter { it.caller === below.activity && it.requestCode >= 0 }.forEach {
            shadowOf(below.activity).receiveResult(it.intent, shadowOf(it.activity).resultCode, shadowOf(it.activity).resultIntent)
        }
        // Resumed unless it already is; the finishing ones are then stopped and destroyed.
        if (stage(below.activity) != Stage.RESUMED) below.controller.resume()
        ending.forEach(::end)
        return below.activity
    }

    /**
     * Pause and stop run only when the stage calls for them, so destroy always follows the
     * lifecycle order.
     */
    private fun end(ending: Started) {
        if (stage(ending.activity) == Stage.RESUMED) ending.controller.pause()
        if (stage(ending.activity) == Stage.PAUSED) ending.controller.stop()
        ending.controller.destroy()
        started.remove(ending)
    }

    private fun stage(activity: Activity) = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity)

    /**
     * The system's picker (ACTION_GET_CONTENT, ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE), started for a result: with
     * -Dstart.image the user picks or shoots that image. The activity stops under the system's screen; the picker
     * answers a content:// URI that serves the image, the camera writes it into the app's EXTRA_OUTPUT; then the
     * activity restarts with that result and resumes.
     */
    private fun pick(activity: Activity, request: ShadowActivity.IntentForResult) {
        // Does nothing without start.image or when the intent was not started for a result, and
        // the system intent then stays unanswered.
        val image = System.getProperty("start.image")?.let(::File)?.takeIf { request.requestCode >= 0 } ?: return
        val data = when (request.intent.action) {
            // A fresh content URI for each pick, registered to serve the image's bytes.
            Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK -> Intent().setData(Uri.parse("content://media/external/images/media/${++picks}"))
                .also { shadowOf(app.contentResolver).registerInputStreamSupplier(it.data!!) { image.inputStream() } }
            // The camera returns no data; the image is written to its EXTRA_OUTPUT below.
            MediaStore.ACTION_IMAGE_CAPTURE -> null
            else -> return
        }
        val shown = started.last { it.activity === activity }
        // The activity is paused and stopped under the system's screen before the result comes.
        shown.controller.pause().stop()
        ShadowLooper.idleMainLooper()
        request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)?.let { out -> app.contentResolver.openOutputStream(out)!!.use { image.inputStream().copyTo(it) } }
        println("  the user picks: ${image.absolutePath}")
        shown.controller.restart()
        // The result reaches the activity between restart and resume, the point where Android
        // delivers onActivityResult.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        shown.controller.resume()
    }

    /**
     * The phone's decoder: Robolectric's media player plays only what its host describes, so each file that the app
     * plays (a path, a file:// URI, an http(s) URL, fetched as the player would, or a descriptor at an offset, as an
     * asset's in the apk) gets its duration from its header: a WAV's data size over its byte rate, an MP3's frames,
     * an MP4's movie header.
     */
    private fun describeMedia(source: DataSource): ShadowMediaPlayer.MediaInfo? {
        // The source string sits in DataSource's private field dataSource and is read by
        // reflection.
        val name = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        // Any failure to read the bytes leaves the source unknown, and the function returns null.
        val bytes = runCatching { when {
            name.startsWith("http") -> URL(name).readBytes()
            // For fd:offset, the descriptor kept in playedFd is read from that offset to its end.
            name.startsWith("fd:") -> java.nio.channels.Channels.newInputStream(java.io.FileInputStream(playedFd).channel.position(name.substring(3).toLong())).readBytes()
            else -> File(Uri.parse(name).path!!).readBytes()
        } }.getOrNull() ?: return null
        val header = java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // WAV: the data after a 44-byte header, divided by the byte rate stored at offset 28. For
        // example, 176444 bytes at 176400 bytes/s gives 1000 ms.
        val ms = if (String(bytes, 0, 4, Charsets.ISO_8859_1) == "RIFF") {
            (bytes.size - 44).toLong() * 1000 / header.getInt(28)
        } else if (String(bytes, 0, 3, Charsets.ISO_8859_1) == "ID3" || bytes[0].toInt() and 0xFF == 0xFF && bytes[1].toInt() and 0xE6 == 0xE2) {
            // An ID3 tag, or a frame sync with the Layer III bits, marks MP3.
            mp3Millis(bytes)
        } else {
            // Otherwise MP4: the mvhd box is found by its name, and without one the source is
            // unknown.
            val mvhd = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd").takeIf { it >= 0 } ?: return null
            header.order(java.nio.ByteOrder.BIG_ENDIAN).position(mvhd + 4)
            // Version 1 stores 64-bit creation time, modification time and duration; version 0
            // stores 32-bit ones.
            val longTimes = header.get().toInt() == 1
            // Skips the 3 flag bytes and both times to reach the timescale.
            header.position(header.position() + 3 + if (longTimes) 16 else 8)
            // The duration is then divided by the timescale, the 32-bit duration read as unsigned.
            // For example, 60000 at a timescale of 1000 is 60000 ms.
            val timescale = header.int
            (if (longTimes) header.long else header.int.toLong() and 0xFFFFFFFFL) * 1000 / timescale
        }
        println("media: $name, $ms ms")
        // No preparation delay.
        return ShadowMediaPlayer.MediaInfo(ms.toInt(), 0)
    }

    /**
     * An MP3's duration: its Layer III frames after any ID3v2 tag, up to the first that is none (a descriptor's
     * bytes run on past the file), each 1152 samples (MPEG-1) or 576 (MPEG-2 and 2.5) at its sample rate.
     */
    private fun mp3Millis(bytes: ByteArray): Long {
        // An ID3v2 tag's size is four 7-bit bytes after its 10-byte header. For example, size
        // bytes 0, 0, 2, 1 give 2 shl 7 or 1 = 257, so the frames start at 267.
        var at = if (String(bytes, 0, 3, Charsets.ISO_8859_1) == "ID3") 10 + (6..9).fold(0) { size, i -> size shl 7 or bytes[i].toInt() } else 0
        var ms = 0.0
        // Stops at the end of the bytes or at the first four bytes that are not a Layer III frame
        // header.
        while (at + 4 <= bytes.size && bytes[at].toInt() and 0xFF == 0xFF && bytes[at + 1].toInt() and 0xE6 == 0xE2) {
            val version = bytes[at + 1].toInt() shr 3 and 3 // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
            val bits = bytes[at + 2].toInt() and 0xFF
            // Also stops on the reserved version, a free or invalid bit-rate index, or the
            // reserved sample-rate index.
            if (version == 1 || bits shr 4 == 0 || bits shr 4 == 15 || bits shr 2 and 3 == 3) break
            val kbps = (if (version == 3) MP3_KBPS_1 else MP3_KBPS_2)[bits shr 4]
            // The shift is 3 - version, capped at 2, which halves the rate for MPEG-2 and quarters
            // it for 2.5, e.g. 44100 Hz becomes 22050 or 11025.
            val rate = intArrayOf(44100, 48000, 32000)[bits shr 2 and 3] shr (3 - version).coerceAtMost(2)
            val samples = if (version == 3) 1152 else 576
            // Frame length in bytes is samples/8 times the bit rate over the sample rate, plus the
            // padding bit. For example, MPEG-1 at 128 kbit/s and 44100 Hz gives 144 × 128000 /
            // 44100 = 417 bytes, and each such frame adds about 26.1 ms.
            at += samples / 8 * kbps * 1000 / rate + (bits shr 1 and 1)
            ms += samples * 1000.0 / rate
        }
        // The fractions add up in a Double and are cut only once, at the end.
        return ms.toLong()
    }

    /**
     * Hidden views and everything below them give nothing. Compose roots give their merged texts,
     * TextViews their non-blank text, and other leaf views their content description.
     */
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
        // ARGB_8888 at the view's pixel size; in native graphics mode the view really draws into
        // it.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${file.absolutePath}")
    }

    /** An activity the runner started, with the activity that started it and the request code of the result it wants. */
    private class Started(val controller: ActivityController<out Activity>, val intent: Intent, val caller: Activity?, val requestCode: Int) {
        /**
         * Read through the controller each time.
         */
        val activity: Activity get() = controller.get()
    }

    companion object {
        /** Real time that each step of the user's part gives the app, for its calls to the stand-in. */
        private const val STEP_MS = 5000L
        /** Layer III bit rates (kbit/s) by their index, of MPEG-1 and of MPEG-2 and 2.5. */
        private val MP3_KBPS_1 = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
        private val MP3_KBPS_2 = intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)
        /** The descriptor that the app's player gave last (an asset's, the apk's file at the asset's offset). */
        private var playedFd: java.io.FileDescriptor? = null
        /**
         * The keys are the accepted values of start.privacy.
         */
        private val PRIVACY_BUTTONS = mapOf(
            "agree" to StringIds.user_privacy_agreement_dialog_agree,
            "basic" to StringIds.user_privacy_agreement_dialog_use_basic_function,
            "reject" to StringIds.user_privacy_agreement_dialog_reject,
        )
        /**
         * Set by startServer; start() asks it for the SMS code.
         */
        private var standIn: StandInServer? = null

        /**
         * With -Dstart.server=true, the stand-in of the app's servers (stubs/server) runs on this machine, and the
         * host does a phone's part: the names the app calls resolve here, its certificate is trusted like an
         * installed one, and the app encrypts sign-in fields under the stand-in's account key.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Without start.server=true nothing is started.
            if (System.getProperty("start.server") != "true") return
            val server = StandInServer.start(File("target/stand-in")).also { standIn = it }
            File(System.getProperty("jdk.net.hosts.file") ?: error("-Dstart.server needs -Djdk.net.hosts.file")).writeText(StandInServer.HOSTS.joinToString("") { "127.0.0.1 $it\n" })
            // The server's key store becomes the JVM's trust store, so TLS connections to it
            // succeed.
            System.setProperty("javax.net.ssl.trustStore", server.keyStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.PASSWORD)
            // The app's RSA encryption then uses the server's account key.
            RsaUtils.publicKey = server.accountKey
        }
    }
}
