/*
 * Wraps a Retrofit Call so that callers receive a Result instead of errors. Both enqueue and
 * execute map HTTP error codes to HttpException failures and other throwables to Result.failure,
 * each inside a successful Response. Only CancellationException escapes this wrapping. Cancel,
 * state checks, request and timeout all forward to the same delegate.
 */
package com.vallenix.android.aries.dp.net.lib

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * A [Call] wrapper used by [ResultCallAdapter]
 *      代理一个实现了[Call<T>]接口的call对象
 *      将原有的enqueue和execute的结果包装为[Result]
 */
internal class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T?>> {

    /**
     * Clones the delegate rather than reusing it, so the copy can run again independently of this
     * call.
     */
    override fun clone(): Call<Result<T?>> {
        return ResultCall(delegate.clone())
    }

    /**
     * isSuccessful means a code in 200..299; a success keeps the body, which may be null (for
     * example on 204), so the Result holds T?; a 404 becomes Result.failure(HttpException).
     */
    private fun Response<T>.toResult(): Result<T?> {
        if (isSuccessful) return Result.success(this.body())
        else return Result.failure(HttpException(this))
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(callback: Callback<Result<T?>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                // Cancellation goes to onFailure so the caller sees a real failure; any other
                // throwable, such as an IOException, reaches onResponse as a failed Result.
                if (t is CancellationException) {
                    callback.onFailure(this@ResultCall, t)
                } else {
                    callback.onResponse(
                        this@ResultCall,
                        Response.success(Result.failure(t))
                    )
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(
                    this@ResultCall,
                    Response.success(response.toResult())
                )
            }
        })
    }

    override fun execute(): Response<Result<T?>> {
        return try {
            val realResponse = delegate.execute()
            Response.success(realResponse.toResult())
        } catch (ce: CancellationException) {
            // Caught before the generic Throwable branch so that cancellation is rethrown and not
            // folded into a Result.
            throw ce
        } catch (e: Throwable) {
            Response.success(Result.failure<Nothing>(e))
        }
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
