/*
 * Fetches the pre-download list and flattens it into distinct downloadable resources.
 * getClassResourceData runs the request on the IO dispatcher and walks each unit's resources,
 * mapping each one by its type code. For Cocos types the JSON is parsed as a CocosNode and one
 * entry is added per ResNode. Audio and video read the url field, and any other type is dropped.
 */
package com.vallenix.horizon.predownload.repository

import app.log2.AppLog
import com.vallenix.android.aries.dp.base.lib.json.JsonException
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode
import com.vallenix.horizon.predownload.ClassroomResourceType
import com.vallenix.horizon.predownload.network.ClassPreDownloadApiService
import com.vallenix.horizon.predownload.network.ClassPreDownloadData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClassPreDownloadRepository {
    /**
     * The API service is built when the repository is constructed, so a missing registry mapping
     * throws from the constructor.
     */
    private val apiService: ClassPreDownloadApiService = ClassPreDownloadApiService.createApiService()
    private val gson = Gson()

    suspend fun getClassResourceData(): List<DownloadableResource> {
        return withContext(Dispatchers.IO) {
            val data: ClassPreDownloadData = try {
                apiService.getPreDownloadData()
            } catch (e: Exception) {
                // A failed request returns an empty list instead of throwing, so callers see the
                // same result for a failure as for nothing to download.
                AppLog.errorThrowable("PreDownloadScheduler", e)
                return@withContext emptyList()
            }
            // The LinkedHashSet drops duplicates using the data classes' equality and keeps them
            // in first-seen order. For example, the same video URL listed in two units gives one
            // entry.
            val resList = LinkedHashSet<DownloadableResource>()
            (data.classResources ?: emptyList()).forEach {
                (it.resources ?: emptyList()).forEach { resource ->
                    val type = ClassroomResourceType.fromValue(resource.type)
                    // A malformed payload skips only this resource, and the others are still
                    // collected.
                    try {
                        when (type) {
                            ClassroomResourceType.Cocos2dx, ClassroomResourceType.CocosCreator -> {
                                gson.fromJson(resource.jsonValue, CocosNode::class.java)?.let { node ->
                                    node.resources.forEach { res ->
                                        CocosResourceData(type, res).let(resList::add)
                                    }
                                }
                            }
                            ClassroomResourceType.Audio, ClassroomResourceType.Video -> {
                                // If the url field is absent or not a primitive, this throws, and
                                // the catch below skips the entry.
                                val url = resource.jsonValue.getAsJsonPrimitive("url").asString
                                AudioVideoResourceData(type, url).let(resList::add)
                            }
                            else -> {}
                        }
                    } catch (e: Exception) {
                        AppLog.errorThrowable("PreDownloadScheduler", e)
                    }
                }
            }
            resList.toList()
        }
    }
}
