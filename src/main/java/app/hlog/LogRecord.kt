/*
 * Log entry stamped with the wall-clock time at creation unless a time is given. toString renders
 * "time [level] [tag] message", leaves out the tag part when tag is null, puts any stack trace on
 * the following lines and ends with a newline.
 */
package app.hlog

import app.log.trace.StackTraceFormatter
import app.log.trace.TimeFormatter
import com.vallenix.horizon.hlog.HLogLevel

data class LogRecord(
  val level: HLogLevel,
  val message: String,
  val tag: String?,
  val timeMillis: Long = System.currentTimeMillis(),
  val throwable: Throwable? = null
) {
  override fun toString(): String {
    return buildString(256) {
      append(TimeFormatter.format(timeMillis)).append(" [").append(level.desc).append("] ")
      if (tag != null) append("[").append(tag).append("] ")
      append(message)
      if (throwable != null) {
        append('\n')
        with(StackTraceFormatter) { appendStackTrace(throwable) }
      }
      append("\n")
    }
  }
}
