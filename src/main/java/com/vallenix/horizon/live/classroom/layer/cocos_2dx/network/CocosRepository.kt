/*
 * Wraps each CocosApiService call in a cold flow that performs the suspend request when collected
 * and emits its single response. Instances come only from create3, and each one holds the api
 * service obtained from CocosApiProvider at construction.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CocosRepository private constructor() {

    private val apiService = CocosApiProvider.INSTANCE.getApiService()

    fun cocosGet(path: String, queryMap: Map<String, String>): Flow<CocosResponseConfig> {
        // Nothing is sent until collection, and exceptions from the call reach the collector
        // rather than this method.
        return flow {
            val result = apiService.cocosGet(path, queryMap)
            emit(result)
        }
    }

    fun cocosPostForm(
        path: String,
        queryMap: Map<String, String>,
        paramsMap: Map<String, String>
    ): Flow<CocosResponseConfig> {
        return flow {
            val result = apiService.cocosPostForm(
                path, queryMap,
                paramsMap
            )
            emit(result)
        }
    }

    fun cocosPostJson(
        path: String,
        queryMap: Map<String, String>,
        requestBody: Map<String, String>
    ): Flow<CocosResponseConfig> {
        return flow {
            val result = apiService.cocosPostJson(path, queryMap, requestBody)
            emit(result)
        }
    }

    companion object {
        fun create3(): CocosRepository {
            return CocosRepository()
        }
    }
}
