/*
 * Rewrites URL query strings. appendCommonParams gathers app, user and device values into a map
 * and passes one URL to addParamsToUrls, which rebuilds each accepted URL's query with those keys
 * merged in; removeQueryParameters rebuilds a query without the given keys. Both rebuild by
 * clearing the query and re-adding each name from queryParameterNames with getQueryParameter, so a
 * name repeated in the input keeps only its first value.
 */
package com.vallenix.horizon.base.utils

import android.net.Uri
import com.vallenix.android.aries.dp.base.lib.utils.CollectionUtils
import com.vallenix.android.aries.dp.base.lib.utils.ScreenUtils
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.extensions.getUserInfoService
import app.AppContext
import display.ImageSizeLimits
import java.util.LinkedList
import java.util.Locale

object UrlParamUtils {

    /**
     * 往uri理加入公共参数
     */
    @Suppress("TooGenericExceptionCaught")
    fun appendCommonParams(uri: Uri): Uri {
        // These reads run outside the try, so a failure in any of them propagates to the caller.
        val paramsMap = hashMapOf<String, String>()
        paramsMap["from"] = getAppInfoService().appPinYinName.lowercase(Locale.getDefault())
        paramsMap["_productId"] = getAppInfoService().productId.toString()
        paramsMap["deviceType"] = if (ScreenUtils.isTablet()) "pad" else "phone"
        paramsMap["version"] = getAppInfoService().appVersion.toString()
        paramsMap["YFD_U"] = NumberParseUtils.parseLong(AppContext.getSchemeProvider().getUserId()).toString()
        paramsMap["statusBarHeight"] = ToastUtils.pxToDp(ImageSizeLimits.getStatusBarHeight(getApplication())).toString()
        paramsMap["vendor"] = getAppInfoService().vendor
        var retUri = uri
        try {
            val phaseId = getUserInfoService().getUserPhaseId()
            // A phase id of -1 is skipped, and a phaseId already in the uri is left alone.
            if (phaseId != -1 && uri.getQueryParameter("phaseId") == null) {
                paramsMap["phaseId"] = phaseId.toString()
            }
            // override stays false, so keys already in the uri keep their values; any failure
            // returns the input uri unchanged.
            retUri = Uri.parse(addParamsToUrls(listOf(uri.toString()), paramsMap)[0])
        } catch (e: Throwable) {

        }
        return retUri
    }

    fun removeQueryParameters(uri: Uri, vararg parameterKeys: String): Uri {
        // With no keys the input uri is returned as is.
        if (CollectionUtils.isArrayEmpty(parameterKeys)) {
            return uri
        }
        val exclusionList = parameterKeys.toList()
        val queryNames = uri.queryParameterNames
        val rawUri = uri.buildUpon().clearQuery()
        for (queryName in queryNames) {
            if (!exclusionList.contains(queryName)) {
                rawUri.appendQueryParameter(queryName, uri.getQueryParameter(queryName))
            }
        }
        return rawUri.build()
    }

    /**
     * 给URL添加参数
     * @param urls 待添加参数键值对的URL
     * @param parameterMap 键值对
     * @param urlFilter url过滤器，true代表接受，不接受的url不添加参数
     * @param override 是否覆盖同名已存在参数
     */
    fun addParamsToUrls(urls: List<String>, parameterMap: Map<String, Any?>,
        urlFilter: UrlFilter? = null, override: Boolean = false): List<String> {
        //如果通用参数为空直接返回
        if (CollectionUtils.isMapEmpty(parameterMap)) {
            // The input list itself is returned, not a copy.
            return urls
        }
        val retUrls: MutableList<String> = LinkedList()
        if (!CollectionUtils.isEmpty(urls)) {
            for (url in urls) {
                // Rejected URLs, and below those any failing isUrl, are kept unchanged in their
                // position.
                if (urlFilter != null && !urlFilter.accept(url)) {
                    retUrls.add(url)
                    continue
                }
                if (StringUtils.isUrl(url)) {
                    val rawUrl = Uri.parse(url)
                    val queryNames = rawUrl.queryParameterNames
                    val rawUrlBuilder = rawUrl.buildUpon().clearQuery()
                    for (queryName in queryNames) {
                        // With ?a=1 and map {a:2, b:3}, override false gives a=1&b=3 and override
                        // true gives a=2&b=3, since existing names that are map keys are dropped
                        // first.
                        if (override) {
                            if (!parameterMap.containsKey(queryName)) {
                                rawUrlBuilder.appendQueryParameter(queryName, rawUrl.getQueryParameter(queryName))
                            }
                        } else {
                            rawUrlBuilder.appendQueryParameter(queryName, rawUrl.getQueryParameter(queryName))
                        }
                    }
                    for (key in parameterMap.keys) {
                        if (!override && queryNames.contains(key)) {
                            continue
                        }
                        // A null map value is appended as the string "null".
                        val paramValue = parameterMap[key].toString()
                        rawUrlBuilder.appendQueryParameter(key, paramValue)
                    }
                    retUrls.add(rawUrlBuilder.build().toString())
                } else {
                    retUrls.add(url)
                }
            }
        }
        return retUrls
    }

    /**
     * Declared as a fun interface, so a lambda can be passed as the filter.
     */
    fun interface UrlFilter {
        fun accept(url: String): Boolean
    }
}
