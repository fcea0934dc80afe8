/*
 * Sets up Sentry crash reporting once and forwards errors raised through ErrorReporter to it. init
 * configures the SDK and installs a beforeSend callback, so every outgoing event passes through
 * enrichEvent, which may attach a gzipped logcat dump and then sets the user and build, device and
 * network tags. The initialized flag ties the pieces together: onError drops errors until init has
 * finished, and init registers this object as a listener only after the SDK is running.
 */
package app.bootstrap

import android.util.Log
import app.prefs.AppPreferences
import appinfo.AppInfoProvider
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.extensions.getUserInfoService
import com.vallenix.horizon.base.utils.DeviceUtils
import com.vallenix.horizon.base.utils.NumberParseUtils
import errors.ErrorListener
import errors.ErrorReporter
import io.sentry.Attachment
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User
import io.sentry.protocol.h_2
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object SentryCrashReporter : ErrorListener {

    /**
     * Written by init and read by onError, which may run on another thread; volatile makes the
     * write visible to that thread.
     */
    @Volatile
    private var initialized = false

    fun init() {
        if (initialized) return
        // The lambda runs inside SentryAndroid.init, so preferences and AppConfig are read once,
        // at init time.
        val callback = Sentry.OptionsConfiguration<SentryAndroidOptions> { options ->
            options.beforeSend = SentryOptions.BeforeSendCallback { event, hint ->
                enrichEvent(event, hint)
            }
            options.isEnableNdk = true
            options.isEnableScopeSync = true
            options.sampleRate = 1.0
            options.isAttachScreenshot = true
            // 5L * 1024 * 1024 = 5,242,880 bytes, the cap on each attachment, including the
            // screenshot and the logcat zip.
            options.maxAttachmentSize = 5L * 1024 * 1024
            options.isEnableAutoSessionTracking = true
            options.isEnableFramesTracking = false
            options.maxBreadcrumbs = 200
            options.sessionTrackingIntervalMillis = 1000
            // All four ANR options take the inverse of this flag, so when it is true, ANR
            // detection, thread dumps, debug ANR reports and historical ANR reports are all off.
            val useDefaultEnabled = AppPreferences.isCrashConfigEnabled
            options.isAnrEnabled = !useDefaultEnabled
            options.isAttachAnrThreadDump = !useDefaultEnabled
            options.isAnrReportInDebug = !useDefaultEnabled
            options.isReportHistoricalAnrs = !useDefaultEnabled
            options.environment = if (AppConfig.isSandbox()) "Development" else "Production"
        }
        SentryAndroid.init(getApplication(), callback)
        // The flag is set only after the SDK is initialized, so onError never captures into an
        // uninitialized SDK. Registering afterwards means listener callbacks arrive only once
        // capture works.
        initialized = true
        ErrorReporter.register(this)
    }

    override fun onError(e: Throwable) {
        if (!initialized) return
        Sentry.captureException(e)
    }

    /**
     * This is read once, when the object is first initialized. The userId tag below is read fresh
     * for each event, so the two can differ after the user changes.
     */
    private var userId = getUserInfoService().userId

    /**
     * Always returns the event and never null, so enrichment never drops an event. The logcat step
     * runs first and adds to the same hint and event.
     */
    private fun enrichEvent(event: SentryEvent, hint: Hint): SentryEvent? {
        attachLogcat(hint, event)

        event.setUser(User().apply { setId(userId) })
        // The device id is parsed to a long and printed back, so the tag holds the numeric form.
        event.setTag("app.device", NumberParseUtils.parseLong(DeviceIdProvider.getInstance().computeDeviceId()).toString())
        event.setTag("buildBranch", "release/1.3.1")
        event.setTag("buildDate", "")
        event.setTag("buildUser", "Unknown")
        event.setTag("buildSource", buildSource)
        event.setTag("buildTag", "production")
        event.setTag("buildVendor", getAppInfoService().vendor)
        // Falls back to "unknown" when the application info, its metaData or the key is missing.
        val buildId = AppInfoProvider.applicationInfo?.metaData?.getString("apphub:buildId") ?: "unknown"
        event.setTag("", buildId)
        event.setTag("environment", if (AppConfig.isSandbox()) "Development" else "Production")
        event.setTag("network", DeviceUtils.getChannel())
        event.setTag("transaction", DeviceUtils.getCurrentTaskInfo())
        event.setTag("", getUserInfoService().ytkUserId.toString())
        event.setTag("userId", getUserInfoService().userId.toString())
        event.setTag("version", "1.3.2")
        event.setTag("engineVersion", EngineSdk.buildVersion())
        return event
    }

    // Attaches the gzipped logcat and, for native crashes, the lines after the last fatal signal
    private fun attachLogcat(hint: Hint, event: SentryEvent) {
        // Only events that isMemoryLeakEvent accepts get a logcat attachment. All other events
        // pass through untouched here.
        if (isMemoryLeakEvent(event)) {
            // The timestamp names the attachment, using the device's default locale and time zone.
            val date = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(java.util.Date(System.currentTimeMillis()))
            // Only signal-handler events have their log lines parsed into the "Logcat" extra. All
            // other accepted events get the zip alone.
            val containsCrash = hasSignalHandlerFrame(event)
            val (rawZipBytes, lines) = captureLogcat(isFatal = containsCrash)
            // An empty array means the capture failed, so no attachment is added.
            if (rawZipBytes.isNotEmpty()) {
                hint.addAttachment(Attachment(rawZipBytes, "$date.logcat.custom.log.zip"))
            }
            val customLogs = lines
            // The lines are null when the event is not fatal or the capture failed. They are empty
            // when nothing follows the last fatal-signal line.
            if (!customLogs.isNullOrEmpty()) {
                event.setExtra("Logcat", customLogs.joinToString("\n"))
            }
        }
    }

    private fun hasSignalHandlerFrame(event: SentryEvent): Boolean {
        // The "== true" turns a null exceptions list into false.
        return event.exceptions?.any { it.mechanism?.type == "signalhandler" } == true
    }

    private fun isMemoryLeakEvent(event: SentryEvent): Boolean {
        // Returns true either when w0() holds or when the text from r0()'s d() contains
        // "MemoryLeakException". A null r0() gives false.
        if (event.w0()) return true
        val exceptions: h_2? = event.r0()
        return exceptions?.d()?.contains("MemoryLeakException") == true
    }

    /**
     * Returns the gzipped raw output paired with the parsed lines. On any exception it returns an
     * empty array and null instead of throwing into the send path.
     */
    private fun captureLogcat(isFatal: Boolean): Pair<ByteArray, List<String>?> {
        return try {
            val bos = ByteArrayOutputStream(1024)
            // "-t 1000" dumps the last 1000 lines at every priority and exits, so readBytes ends.
            // The whole output is held in memory.
            Runtime.getRuntime().exec("logcat -t 1000 *:V").inputStream.use { `is` ->
                val buff = `is`.readBytes()
                var customLogs: List<String>? = null
                // Each line is split into at most six fields, the field at index 5 is kept from
                // lines whose field at index 4 passes the filter, and only what follows the last
                // "Fatal signal" line survives.
                if (isFatal) {
                    customLogs = buff.decodeToString().lineSequence()
                        .map { Regex("").split(it, 6) }
                        .filter { it.getOrNull(4) == "" }
                        .mapNotNull { it.getOrNull(5) }
                        .toList()
                        .let { logs ->
                            val indexOfLast = logs.indexOfLast { log ->
                                log.contains("Fatal signal")
                            }
                            // With no fatal-signal line, every parsed line is kept. For example,
                            // [a, "Fatal signal 11", b, c] gives [b, c], and [a, b] stays [a, b].
                            if (indexOfLast < 0) {
                                logs.toList()
                            } else {
                                logs.subList(indexOfLast + 1, logs.size).toList()
                            }
                        }
                }
                // The use block closes the gzip stream, which writes the trailer before
                // toByteArray runs. Reading earlier would give a truncated archive.
                GZIPOutputStream(bos).use {
                    it.write(buff)
                }
                bos.toByteArray() to customLogs
            }
        } catch (e: Exception) {
            Log.e("SentryCrashReporter", "gzip input stream", e)
            ByteArray(0) to null
        }
    }

    private val buildSource: String
        get() = "production"
}
