/*
 * Parses a JSON envelope with code, msg and data fields. On code 200 it re-serializes only the
 * data part and hands it to the delegate converter; on any other code it throws AriesApiException
 * with the code, message and data.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.vallenix.android.aries.dp.net.lib.data.EmptyResponseData
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class BaseDataConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val type: Type,
    private val delegate: Converter<ResponseBody, *>,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody?): T? {
        // The body stream is read only once, here, and this string is reused for each parse below.
        val responseString = value?.string() ?: ""
        val baseDataWrapper = gson.fromJson<BaseDataWrapper<*>>(
            responseString,
            object : TypeToken<BaseDataWrapper<*>>() {}.type
        )
        val jsonObject = gson.fromJson(responseString, JsonObject::class.java)

        // code is a String, so toInt() throws NumberFormatException if it is not numeric. For
        // example, "200" takes the success path and "500" takes the error path.
        return if (baseDataWrapper.code.toInt() == 200) {
            // When the requested type can hold an EmptyResponseData, the data field is ignored and
            // a new instance is returned without calling the delegate.
            if (TypeToken.get(type).rawType.isAssignableFrom(EmptyResponseData::class.java)) {
                EmptyResponseData() as T
            } else {
                // Each branch turns data back into its JSON text. For
                // {"code":"200","msg":"","data":[1,2]}, newValue is "[1,2]". A data field that is
                // missing or JSON null gives the text null.
                val newValue: String = when {
                    jsonObject.get("data") is JsonArray -> {
                        gson.fromJson<BaseDataWrapper<JsonArray>>(
                            responseString,
                            object : TypeToken<BaseDataWrapper<JsonArray>>() {}.type
                        ).data.toString()
                    }

                    jsonObject.get("data") is JsonPrimitive -> {
                        gson.fromJson<BaseDataWrapper<JsonPrimitive>>(
                            responseString,
                            object : TypeToken<BaseDataWrapper<JsonPrimitive>>() {}.type
                        ).data.toString()
                    }

                    jsonObject.get("data") is JsonObject -> {
                        gson.fromJson<BaseDataWrapper<JsonObject>>(
                            responseString,
                            object : TypeToken<BaseDataWrapper<JsonObject>>() {}.type
                        ).data.toString()
                    }

                    else -> "null"
                }
                // The delegate sees a body that holds only the payload, with the original content
                // type kept.
                val newResponseBody = ResponseBody.create(value?.contentType(), newValue)
                delegate.convert(newResponseBody) as T?
            }
        } else {
            // data is serialized back to JSON, so the caller gets the error payload as text.
            throw AriesApiException(
                baseDataWrapper.code.toIntOrNull() ?: 0,
                baseDataWrapper.msg,
                gson.toJson(baseDataWrapper.data)
            )
        }
    }
}
