/*
 * Declares a generic Retrofit service where the caller supplies the whole relative path, so one
 * interface reaches any endpoint as a GET with query parameters, a POST with a map body, or a
 * URL-encoded form POST. Each suspend call yields a nullable CreatorResponseConfig and carries the
 * NotNullAndValid marker.
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CreatorApiService {
    /**
     * encoded = true stops Retrofit from escaping the path, so a value like "a/b/c" keeps its
     * slashes as separate segments.
     */
    @NotNullAndValid
    @GET("{path}")
    suspend fun creatorGet(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>
    ): CreatorResponseConfig?

    @NotNullAndValid
    @POST("{path}")
    suspend fun creatorPostJson(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Body requestBody: Map<String, String>,
    ): CreatorResponseConfig?

    @NotNullAndValid
    @FormUrlEncoded
    @POST("{path}")
    suspend fun creatorPostForm(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @FieldMap paramsMap: Map<String, String>,
    ): CreatorResponseConfig?

}
