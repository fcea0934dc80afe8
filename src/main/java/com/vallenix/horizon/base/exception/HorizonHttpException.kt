/*
 * Wraps a Retrofit HTTP failure, reading its error body as JSON into a code and message.
 */
package com.vallenix.horizon.base.exception

import com.google.gson.Gson
import retrofit2.HttpException

class HorizonHttpException(
    httpException: HttpException
) : HttpException(httpException.response()) {
    val errorCode: Int
    val msg: String

    init {
        val rawBody = httpException.response()?.errorBody()?.string()
        // Unparsable bodies yield null, leaving code 0 and an empty message.
        val errorBody = runCatching { Gson().fromJson(rawBody, ErrorBody::class.java) }.getOrNull()
        errorCode = errorBody?.code ?: 0
        msg = errorBody?.msg ?: ""
    }
}
