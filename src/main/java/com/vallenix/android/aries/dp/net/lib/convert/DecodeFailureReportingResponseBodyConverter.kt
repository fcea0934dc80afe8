/*
 * Wraps a response converter so that exceptions thrown during conversion can be passed to a
 * reporter and are then rethrown unchanged. When the delegate implements
 * ResponseBodyRecordingConverter, the body text it hands back through its callback is kept and
 * sent with the report; otherwise the report has no body.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.net.lib.DecodeFailReporter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

internal class DecodeFailureReportingResponseBodyConverter(
    private val delegate: Converter<ResponseBody, *>,
    private val annotations: Array<out Annotation>,
    private val type: Type,
    private val reporter: DecodeFailReporter
) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any? {
        // Stays null when the delegate fails before invoking the callback or doesn't record
        // bodies.
        var responseBodyString: String? = null
        return try {
            when (delegate) {
                is ResponseBodyRecordingConverter -> delegate.convert(value) {
                    responseBodyString = it
                }

                else -> delegate.convert(value)
            }
        } catch (e: Exception) {
            // Exceptions that isDecodeFailure rejects are rethrown without any report.
            if (isDecodeFailure(e)) {
                reportDecodeFailure(e, responseBodyString)
            }
            throw e
        }
    }

    private fun reportDecodeFailure(exception: Exception, responseBody: String?) {
        // Any exception from building the URL template or from the reporter is swallowed, so the
        // caller always sees the original conversion exception.
        try {
            reporter.report(
                urlTemplate = urlTemplate(annotations),
                targetType = type,
                exception = exception,
                responseBody = responseBody
            )
        } catch (_: Exception) {
            // reporter 失败不影响主异常。
        }
    }
}
