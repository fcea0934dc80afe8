/*
 * Adds a converter factory that wraps, for every response type, the converter Retrofit would
 * otherwise pick next, so that decode failures reach the given reporter.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.net.lib.DecodeFailReporter
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 解析异常上报胶水层。
 *
 * 它的作用是把 [DecodeFailReporter] 接到 Retrofit 的 convert 入口上。
 */
class DecodeFailReportConverterFactory(
    private val reporter: DecodeFailReporter
) : Converter.Factory() {
    /**
     * Passing this to nextResponseBodyConverter skips this factory and those before it. The
     * delegate is therefore a later-registered converter, and this factory must be added ahead of
     * the real converter to wrap it.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = DecodeFailureReportingResponseBodyConverter(
        delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations),
        annotations = annotations,
        type = type,
        reporter = reporter
    )
}
