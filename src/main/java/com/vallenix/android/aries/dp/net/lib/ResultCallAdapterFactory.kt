/*
 * A Retrofit adapter factory that claims only methods returning Call<Result<X>>, unwrapping both
 * generic levels to find X.
 */
package com.vallenix.android.aries.dp.net.lib

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 将[Call<T>]类型返回值对象，转化为[Call<Result<T>>]
 */
class ResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Both the raw-type and ParameterizedType checks are needed: a bare Call, or a Call of any
        // other type, falls through to null, so Retrofit tries the next factory.
        if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType) {
            val callType = getParameterUpperBound(0, returnType)
            if (getRawType(callType) == Result::class.java && callType is ParameterizedType) {
                // For Call<Result<User>>, callType is Result<User> and resultType is User.
                val resultType = getParameterUpperBound(0, callType)
                return ResultCallAdapter<Any>(resultType)
            }
        }
        return null
    }

    companion object {
        /**
         * The constructor is private, so create() is the only way to obtain an instance.
         */
        fun create(): ResultCallAdapterFactory = ResultCallAdapterFactory()
    }
}
