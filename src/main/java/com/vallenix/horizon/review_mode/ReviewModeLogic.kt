/*
 * Runs the review-mode request at most once per ReviewModeLogic instance and shares its outcome as
 * a Deferred. The first call to getReviewModeDeferred or awaitReview starts the request in
 * GlobalScope, and later calls await that same Deferred.
 */
package com.vallenix.horizon.review_mode

import app.bootstrap.AppConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException

class ReviewModeLogic {

    /** 是否开启 ReviewMode */
    private val reviewModeLazy = lazy {
        // lazy defaults to synchronized mode, so concurrent first callers share one Deferred.
        createReviewModeDeferred()
    }

    fun getReviewModeDeferred(): Deferred<Boolean> {
        return reviewModeLazy.value
    }

    companion object {
        /**
         * Each call starts a new request. Exceptions other than cancellation resolve to false,
         * while cancellation is rethrown so it still propagates.
         */
        fun createReviewModeDeferred(): Deferred<Boolean> {
            return GlobalScope.async(Dispatchers.Default) {
                try {
                    ReviewModeApi.create().reviewAndroid(AppConfig.sdkName).review
                } catch (e: CancellationException) {
                    throw e
                } catch (ignored: Exception) {
                    false
                }
            }

        }

    }

    suspend fun awaitReview(): Boolean {
        return getReviewModeDeferred().await()
    }

}
