/*
 * Reports the latest ANR that the system recorded among this app's past process exits, once per
 * exit, as an error event followed by an updated view event. init hands the work to the executor.
 * The work finds the first ANR exit record and skips it when its timestamp matches the one stored
 * in last_send_anr_ts.txt under storeDir. It then parses the trace dump into per-thread stacks and
 * needs a thread named main. Both events are built from the current view event and sent through
 * eventReceiver, and the timestamp is written after reportAnrWithView returns, even if no view was
 * available and nothing was sent.
 */
package com.cytavel.octopus.android.rum.internal.anr

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import com.cytavel.octopus.android.internal.EventReceiver
import com.cytavel.octopus.android.internal.SerializedEvent
import com.cytavel.octopus.android.internal.schedule
import com.cytavel.octopus.android.rum.internal.ViewEventProvider
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import java.io.File
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

class AppExitInfoANRProcessor(
    private val context: Context,
    private val executor: ScheduledExecutorService,
    private val storeDir: File,
    private val viewEventProvider: ViewEventProvider,
    private val eventReceiver: EventReceiver
) : AnrProcessor {

    override fun init() {
        // Passes the check to executor through the schedule helper instead of running it inline.
        executor.schedule { reportAnrIfNew() }
    }

    private fun findAnrExitInfo(): ApplicationExitInfo? {
        return try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null package, pid 0 and max 0 ask for every recorded exit of this app; firstOrNull
            // keeps the first ANR in the returned order.
            val exitInfoList = am.getHistoricalProcessExitReasons(null, 0, 0)
            exitInfoList.firstOrNull {
                it.reason == ApplicationExitInfo.REASON_ANR
            }
        } catch (e: Exception) {
            // Any exception from the lookup yields null, so nothing is reported.
            null
        }
    }

    private fun reportAnrIfNew() {
        val info = findAnrExitInfo() ?: return
        // A missing or unreadable file gives -1, so only an exact match with the stored timestamp
        // counts as already sent.
        if(readLastSentTimestamp() == info.timestamp) return
        val threads = parseThreads(info)
        if (threads.isEmpty()) return
        // The main thread's stack becomes the error's top-level stack; without it nothing is
        // reported or stored.
        val mainThread = threads.firstOrNull { it.name == "main" } ?: return
        val anrStack = mainThread.stack
        reportAnrWithView(anrStack, threads, info.timestamp)
        writeLastSentTimestamp(info.timestamp)
    }

    // 可能解析出多线程的情况
    private fun parseThreads(info: ApplicationExitInfo): List<ErrorEvent.ErrorThread> {
        // The whole trace is read into memory; a missing stream or read failure returns an empty
        // list, which stops the report.
        val text = try {
            val stream = info.traceInputStream ?: return emptyList()
            stream.use { input -> input.reader().readText() }
        } catch (e: Exception) {
            return emptyList()
        }
        val list = mutableListOf<ErrorEvent.ErrorThread>()
        var state: String? = null
        var name: String? = null
        var found = false
        val buffer = StringBuilder()
        // Adds an entry only when a name was parsed and at least one frame was buffered; main is
        // marked crashed, and the buffer is always cleared.
        var flush = {
            if (buffer.isNotEmpty() && name != null) {
                list += ErrorEvent.ErrorThread(
                    name = name!!,
                    crashed = name == "main",
                    stack = buffer.toString(),
                    state = state?.lowercase() ?: ""
                )
            }
            buffer.clear()
        }
        var flushUnit = { flush() }
        for (rawLine in text.lines()) {
            val line = rawLine
            // A blank line closes the block that a thread header opened.
            if (line.isBlank() && found) {
                flushUnit()
                found = false
                continue
            }
            // Detect thread header
            if (rawLine.contains(" prio=") && rawLine.contains(" tid=")) {
                found = true
                // For a header such as "main" prio=5 tid=1 Native, state becomes Native
                // (lowercased later) and the regex yields main; if the regex fails, name is null
                // and the block is dropped.
                state = rawLine.split(" ").last()
                name = threadHeaderPattern.matchEntire(rawLine)?.groupValues?.getOrNull(1)
                continue
            }

            val trimmed = rawLine.trim()
            // Inside a block, only trimmed lines starting with at or native: are kept as frames.
            if (!found || !(trimmed.startsWith("at ") ||
                        trimmed.startsWith("native: "))
            ) {
                continue
            }
            // Avoid adding extra \n before the first line
            if (buffer.isNotEmpty()) {
                buffer.append('\n')
            }
            // Java frames are re-indented with one tab, and native frames keep their original
            // whitespace.
            buffer.append(if (trimmed.startsWith("at ")) "\t$trimmed" else rawLine)
        }
        return list
    }

    private fun readLastSentTimestamp(): Long {
        return try {
            val file = File(storeDir, "last_send_anr_ts.txt")
            file.readText().toLong()
        } catch (_: Exception) {
            -1L
        }
    }

    private fun reportAnrWithView(anrStack: String, threads: List<ErrorEvent.ErrorThread>, utcTimeMs: Long) {
        // Without a current view, neither event is sent.
        val view = viewEventProvider.currentViewEvent() ?: return
        // The error copies the view's identity and context fields, with a fresh UUID as its id and
        // the exit timestamp as its time.
        eventReceiver.sendEvent {
            SerializedEvent(
                ErrorEvent(
                    application = view.application,
                    env = view.env,
                    service = view.service,
                    version = view.version,
                    session = ErrorEvent.Session(id = view.session.id),
                    view = ErrorEvent.View(
                        id = view.view.id,
                        url = view.view.url,
                        name = view.view.name
                    ),
                    user = view.user,
                    connectivity = view.connectivity,
                    sdkVersion = view.sdkVersion,
                    context = view.context,
                    os = view.os,
                    device = view.device,
                    dd = null,
                    error = ErrorEvent.Error(
                        id = UUID.randomUUID().toString(),
                        message = "Application Not Responding",
                        source = ErrorEvent.ErrorSource.SOURCE,
                        stack = anrStack,
                        type = ANRException::class.java.canonicalName,
                        category = ErrorEvent.ErrorCategory.ANR,
                        threads = threads,
                        fingerprint = it.sourceName(),
                    ),
                    utcTimeMs = utcTimeMs
                ).toJson().toByteArray()
            )
        }

        // send view
        val newViewEvent = view.copy(
            oc = ViewEvent.Octopus(documentVersion = view.oc.documentVersion + 1),
            session = view.session.copy(hasReplay = false),
            view = view.view.copy(
                error = ViewEvent.Error(count = view.view.error.count + 1),
                anr = ViewEvent.Anr(count = view.view.anr.count + 1),
            )
        )
        // The view copy raises documentVersion, error count and anr count by one each (for example
        // 3 to 4) and clears hasReplay.
        eventReceiver.sendEvent {
            SerializedEvent(
                newViewEvent.toJson().toByteArray()
            )
        }
    }

    private fun writeLastSentTimestamp(timestamp: Long) {
        try {
            val file = File(storeDir, "last_send_anr_ts.txt")
            // Creates storeDir first so that a missing directory doesn't fail the write; errors
            // are ignored, so the same ANR can be sent again on the next run.
            storeDir.mkdirs()
            file.writeText(timestamp.toString())
        } catch (_: Exception) {
        }
    }


    companion object {
        /**
         * Captures the text between the opening quote and the last quote that has at least one
         * character after it.
         */
        private val threadHeaderPattern = Regex("""^"(.+)".+$""")
    }
}
