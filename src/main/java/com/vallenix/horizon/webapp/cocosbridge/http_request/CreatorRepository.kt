/*
 * Wraps each CreatorApiService call in a cold Flow that emits that call's single result. Each
 * repository builds its service once, at construction, and callers get instances only through
 * create().
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import kotlinx.coroutines.flow.flow

class CreatorRepository private constructor() {
    private val service: CreatorApiService = CreatorApiProvider.createService()

    companion object {
        fun create(): CreatorRepository = CreatorRepository()
    }

    /**
     * Nothing is sent until the flow is collected. Each collection sends a new request, and an
     * exception from the service reaches the collector.
     */
    fun get(path: String, queryMap: Map<String, String>) = flow {
        emit(service.creatorGet(path, queryMap))
    }

    fun postForm(path: String, queryMap: Map<String, String>, paramsMap: Map<String, String>) = flow {
        emit(service.creatorPostForm(path, queryMap, paramsMap))
    }

    fun postJson(path: String, queryMap: Map<String, String>, requestBody: Map<String, String>) = flow {
        emit(service.creatorPostJson(path, queryMap, requestBody))
    }
}
