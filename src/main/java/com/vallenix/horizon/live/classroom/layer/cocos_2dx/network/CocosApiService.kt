package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Path is substituted with encoded = true, so slashes in the full path passed by the caller stay
 * unescaped. Query values are sent as strings. The form variant sends paramsMap as url-encoded
 * fields, and the JSON variant sends requestBody through the configured converter. All three
 * decode into CocosResponseConfig.
 */
interface CocosApiService {
    /**
     * get请求
     * @param path 接口路径 完整的路径
     * @param queryMap 接口入参，使用QueryMap
     */
    @NotNullAndValid
    @GET("{path}")
    suspend fun cocosGet(
        @Path(
            value = "path",
            encoded = true
        ) path: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards String>
    ): CocosResponseConfig

    /**
     * post from表单形式
     * @param path 接口路径 完整的路径
     * @param queryMap 接口入参，使用QueryMap
     * @param paramsMap 使用FormUrlEncoded时必须添加Field注解，否则retrofit不会渲染
     */
    @NotNullAndValid
    @FormUrlEncoded
    @POST("{path}")
    suspend fun cocosPostForm(
        @Path(
            value = "path",
            encoded = true
        ) path: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards String>,
        @FieldMap paramsMap: Map<String, @JvmSuppressWildcards String>
    ): CocosResponseConfig

    /**
     * post json形式
     * @param path 接口路径 完整的路径
     * @param queryMap 接口入参，使用QueryMap
     * @param requestBody 使用Body需要转成json对象，或者JSON.stringify(paramsMap)
     */
    @NotNullAndValid
    @POST("{path}")
    suspend fun cocosPostJson(
        @Path(
            value = "path",
            encoded = true
        ) path: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards String>,
        @Body requestBody: Map<String, @JvmSuppressWildcards String>
    ): CocosResponseConfig
}
