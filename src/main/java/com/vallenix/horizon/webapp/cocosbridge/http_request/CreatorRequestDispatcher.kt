/*
 * Turns a CreatorRequestConfig into one repository call, chosen by method and encodeType, after
 * converting its JSON query and body into string maps. A single repository, created with the
 * object, serves every dispatch.
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import com.google.gson.JsonObject

import app.json.JsonUtils

import kotlinx.coroutines.flow.Flow

object CreatorRequestDispatcher {
    private val repository: CreatorRepository  = CreatorRepository.create()

    fun dispatch(config: CreatorRequestConfig): Flow<CreatorResponseConfig?> {
        // The match is exact and case-sensitive. For example, "post" or "PUT" falls to the else
        // branch and goes out as a GET that carries only the query.
        return when (config.method) {
            "GET" -> repository.get(config.url, config.query.toMap())
            "POST" -> {
                if (config.encodeType == 1) {
                    repository.postJson(config.url, config.query.toMap(), config.body.toMap())
                } else {
                    repository.postForm(config.url, config.query.toMap(), config.body.toMap())
                }
            }
            else -> repository.get(config.url, config.query.toMap())
        }
    }

    /**
     * Gives an empty map, never null, when the object is null or when jsonToMap returns null.
     */
    fun JsonObject?.toMap(): Map<String, String> {
        if (this == null) {
            return emptyMap()
        }
        return JsonUtils.jsonToMap(this.toString(), String::class.java,
            String::class.java) ?: emptyMap()
    }
}
