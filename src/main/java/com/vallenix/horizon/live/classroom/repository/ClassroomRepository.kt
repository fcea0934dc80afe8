/*
 * Turns the lesson-detail response into ClassroomData and uploads files, both as cold flows.
 * getClassroomData calls the API once per collection. It then derives the socket, page and
 * resource URLs from environment flags in hostInfo, the app info service and RalmeRio. A missing
 * classRoomInfoVO gives empty URLs, null nodes and protocol version 0.
 */
package com.vallenix.horizon.live.classroom.repository

import android.net.Uri
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getUserInfoService
import com.vallenix.horizon.base.service.IHostInfo
import com.vallenix.horizon.live.classroom.data.ClassRoomInfoVO
import com.vallenix.horizon.live.classroom.network.ClassroomApiService
import com.vallenix.horizon.ossupload.OssUploader
import app.ralmerio.RalmeRio
import app.config3.Environment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.util3.mergeQueryParams as rebaseUrl
import app.util3.withHost as replaceHost
import java.io.File

class ClassroomRepository(private val apiService: ClassroomApiService, private val hostInfo: IHostInfo) {

    /**
     * 获取课堂数据
     */
    fun getClassroomData(paramsMap: Map<String, String>, traceId: String): Flow<ClassroomData> {
        // The API call runs only when the flow is collected, and flowOn moves both the call and
        // the mapping onto Dispatchers.IO; exceptions from the call reach the collector.
        return flow { emit(apiService.getClassroomData(paramsMap)) }.map {
            val detail = it.classRoomInfoVO
            ClassroomData(
                cocosTeacherVO = detail?.cocosTeacherVO,
                cocosQuestionList = detail?.cocosQuestionList,
                webSocketUrl = resolveWebSocketUrl(detail),
                webUrl = buildWebUrl(detail, traceId),
                liveAgentInfo = AIAgentInfo(
                    liveAgentId = detail?.liveAgentId,
                    liveToken = detail?.liveToken
                ),
                protocolVersion = detail?.protocolVersion ?: 0,
                creatorOfflineZipUrl = detail?.getCocosResourceUrl()
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * In the test environment a non-blank RalmeRio.creatorUrl wins; otherwise the result is the
     * URL of the first common-typed resource of the first question, or null if any step is
     * missing.
     */
    private fun ClassRoomInfoVO.getCocosResourceUrl(): String? {
        // 测试环境下使用指定url
        if (getAppInfoService().isTestEnvironment && RalmeRio.creatorUrl.isNotBlank()) {
            return RalmeRio.creatorUrl
        }
        return cocosQuestionList
            ?.firstOrNull()
            ?.resources
            ?.firstOrNull { it.type == TYPE_COMMON }
            ?.url
    }

    /**
     * Swaps the host for horizonHost only when hostInfo asks for it; a null detail or URL gives an
     * empty string.
     */
    fun resolveWebSocketUrl(detail: ClassRoomInfoVO?): String {
        return detail?.webSocketUrl?.let { url ->
            if (hostInfo.shouldReplaceHorizonHost()) {
                Uri.parse(url).replaceHost(hostInfo.horizonHost)
            } else {
                url
            }
        }.orEmpty()
    }

    /**
     * Picks a base page URL by environment, then appends userId, protocolVersion and traceId; a
     * null detail or webUrl gives an empty string.
     */
    fun buildWebUrl(detail: ClassRoomInfoVO?, traceId: String): String {
        return detail?.webUrl?.let { webUrl ->
            var targetUrl: String? = webUrl
            val environmentType = hostInfo.environmentType
            // 预发和测试环境下替换页面地址
            if (environmentType == Environment2.staging) {
                // Staging always uses the fixed dispatch page and ignores RalmeRio.
                targetUrl = Uri.parse(DISPATCH_URL).rebaseUrl(webUrl)
            } else {
                // In test, only an enabled, non-blank RalmeRio.webUrl replaces the response URL;
                // other environments keep it.
                RalmeRio.webUrl
                    .takeIf { environmentType == Environment2.test }
                    ?.takeIf { RalmeRio.isWebUrlEnabled && it.isNotBlank() }
                    ?.let { dispatchUrl ->
                        targetUrl = Uri.parse(dispatchUrl)?.rebaseUrl(webUrl)
                            ?: webUrl
                    }
            }
            val uriBuilder = Uri.parse(targetUrl).buildUpon()
                .appendQueryParameter("userId", getUserInfoService().getYtkUserId().toString())
                .appendQueryParameter("protocolVersion", detail.protocolVersion.toString())
                .appendQueryParameter("traceId", traceId)
            // Under the same condition, resolveWebSocketUrl swaps in this host.
            if (hostInfo.shouldReplaceHorizonHost()) {
                uriBuilder.appendQueryParameter("aitutorHost", "https://${hostInfo.horizonHost}")
            }
            uriBuilder.build().toString()
        }.orEmpty()
    }

    /**
     * 上传文件并发出上传结果，file 为空时抛出 IllegalArgumentException
     */
    internal fun uploadFile(file: File?, keyName: String, subDirectory: String) = flow {
        // The check runs at collection, so the exception reaches the collector, not the caller.
        file ?: throw IllegalArgumentException("file is null")
        emit(OssUploader.uploadFile(file, keyName, subDirectory))
    }

    companion object {

        private const val TYPE_COMMON = "common"

        private const val DISPATCH_URL = "https://classroom.example/staging/web/aitutor/classroom.html"
    }
}
