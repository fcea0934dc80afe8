/*
 * Wraps each raw Call<R> in ResultCall; responseType reports the inner type of Result, which
 * Retrofit's converter must decode.
 */
package com.vallenix.android.aries.dp.net.lib

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ResultCallAdapter<R : Any>(
    private val resultSuccessType: Type
) : CallAdapter<R, Call<Result<R?>>> {
    override fun adapt(call: Call<R>): Call<Result<R?>> {
        return ResultCall(call)
    }

    override fun responseType(): Type {
        return resultSuccessType
    }
}
