/*
 * Exposes the home page as a cold flow and sends the two mark-as-read calls. Load errors reach the
 * collector, while mark failures are only logged.
 */
package com.vallenix.horizon.home.repository

import logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class HomePageRepository {

    private val api = HomePageApi.createApi()

    fun getHomePageData(): Flow<HomePageResponse> = flow {
        // Each collection builds a fresh client and sends a new request. Errors are not caught, so
        // they end the flow at the collector.
        val data = HomePageApi.createApi().homePage()
        emit(data)
    }

    suspend fun markPlanUpdateRead() {
        try {
            api.markPlanUpdateRead()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.e(TAG, "markPlanUpdateRead failed", e)
        }
    }

    suspend fun markFirstScheduleRead() {
        try {
            api.markFirstScheduleRead()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.e(TAG, "markFirstScheduleRead failed", e)
        }
    }

    companion object {
        private const val TAG = "HomePageRepository"
    }
}
