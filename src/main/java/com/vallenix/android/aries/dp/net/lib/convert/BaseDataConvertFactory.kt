/*
 * Wraps every Retrofit response body converter in a BaseDataConverter, which unwraps a
 * code/msg/data envelope before passing the payload on to the next converter.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class BaseDataConvertFactory(
    private val gson: Gson
) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Passing this factory as the one to skip makes the delegate the next converter factory
        // registered on the Retrofit instance.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        val adapter = gson.getAdapter(TypeToken.get(type))
        return BaseDataConverter(gson, adapter, type, delegate)
    }
}
