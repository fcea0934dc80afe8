/*
 * Logs MD5 check and unzip outcomes to cLogger as "d_monitor" events under the "cc_unzip_trace"
 * tag. The class keeps no state, and each method logs one map keyed by url. Nothing here ties the
 * calls together, so the caller decides the order of start, success and error reports.
 */
package app.download

import com.vallenix.horizon.base.extensions.cLogger

/**
 * CC资源解压相关埋点上报
 */

class CcUnzipTraceReporter {
    /**
     * Both nullable values go through string templates, so a missing hash or exception is logged
     * as the text "null" rather than left out.
     */
    fun reportMd5Error(url: String, localMd5: String?, error: Exception?) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_check_md5_error",
                "event_type" to "d_monitor",
                "localmd5" to "$localMd5",
                "error_msg" to "${error?.message}",
                "url" to url
            ),
            "cc_unzip_trace"
        )
    }

    /**
     * The hash is stored under "og.param.localmd5", not the "localmd5" key used by the error
     * event, so queries matching both outcomes must use both keys.
     */
    fun reportMd5Success(url: String, fileMd5: String) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_check_md5_success",
                "event_type" to "d_monitor",
                "og.param.localmd5" to fileMd5,
                "url" to url,
            ),
            "cc_unzip_trace"
        )
    }

    /**
     * An exception that is null, or has no message, is logged as "null".
     */
    fun reportUnzipError(url: String, error: Exception?) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_unzip_error",
                "event_type" to "d_monitor",
                "error_msg" to "${error?.message}",
                "url" to url
            ),
            "cc_unzip_trace"
        )
    }

    fun reportUnzipStart(url: String) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_unzip_start",
                "event_type" to "d_monitor",
                "url" to url
            ),
            "cc_unzip_trace"
        )
    }

    fun reportUnzipSuccess(url: String) {
        cLogger.log(
            mapOf(
                "event_name" to "cc_unzip_success",
                "event_type" to "d_monitor",
                "url" to url
            ),
            "cc_unzip_trace"
        )
    }
}
