/*
 * Wraps the account and intro video services used during login, each created once per repository
 * and reused by every call. Intro video calls rethrow coroutine cancellation, but log and swallow
 * other exceptions, so callers get null or nothing instead.
 */
package com.vallenix.horizon.logic.login

import app.network.api.ApiServiceFactory
import com.vallenix.horizon.logic.login.api.IntroVideoApiService
import com.vallenix.horizon.network.api.YtkAccountApi
import java.util.concurrent.CancellationException
import logging.Logger2

class LoginRepository {

    private val accountApi: YtkAccountApi = ApiServiceFactory.createYtkAccountApi()

    private val introVideoApi = IntroVideoApiService.createApiService()

    /**
     * Unlike the intro video calls, this catches nothing, so any failure reaches the caller.
     */
    suspend fun fetchVerifyCode(yfd_u: Long?, encodePhone: String?) {
        accountApi.getVerifyCode(yfd_u, encodePhone)
    }

    suspend fun getIntroVideoUrl(): String? {
        // Only the API call is guarded; the result is inspected afterwards
        val response = try {
            // A null response exits the whole function with null from inside the try.
            introVideoApi.getIntroVideo() ?: return null
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still stops the coroutine instead of being logged as
            // an API error.
            throw e
        } catch (t: Exception) {
            Logger2.error("LoginViewModel", "IntroVideo api error", t)
            return null
        }
        // A URL comes back only when the video is unwatched and the URL is non-blank; a watched
        // response yields null even when it carries a URL.
        return when {
            response.watched -> {
                Logger2.info("LoginViewModel", "IntroVideo is watched")
                null
            }

            response.videoUrl.isNullOrBlank() -> {
                Logger2.debug("LoginViewModel", "IntroVideo videoUrl is blank")
                null
            }

            else -> {
                response.videoUrl
            }
        }
    }

    suspend fun markIntroVideoOpened() {
        try {
            introVideoApi.markWatched()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            Logger2.error("LoginViewModel", "watched api error", t)
        }
    }
}
