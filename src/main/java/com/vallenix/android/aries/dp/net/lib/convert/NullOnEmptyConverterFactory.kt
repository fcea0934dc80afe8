/*
 * Retrofit calls responseBodyConverter once per return type. The converter it returns then handles
 * each response of that type. Because it never returns null, it takes every type it is asked for.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * An empty response body becomes null; any other body goes to the next converter in the list,
 * which is looked up only then, so a type that no converter reads is fine while its body stays
 * empty.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate by lazy { retrofit.nextResponseBodyConverter<Any>(this, type, annotations) }
        // contentLength is -1 when the length is unknown, as in chunked responses, so such bodies
        // reach the delegate even when empty.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
