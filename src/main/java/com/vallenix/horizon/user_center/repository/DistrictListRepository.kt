/*
 * Loads regions in two requests, a URL and then the tree at that URL, and maps the root's children
 * and their children into DistrictRegion levels. Each entry gets the uppercase first letter of its
 * pinyin and a flag marking where a new letter run begins. Failures or an empty answer give an
 * empty list.
 */
package com.vallenix.horizon.user_center.repository

import com.vallenix.horizon.user_center.network.RegionApiService
import com.vallenix.horizon.user_center.network.RegionInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistrictListRepository {

    private val regionApiService = RegionApiService.createService()

    private fun buildDistrictRegions(info: RegionInfo): List<DistrictRegion>? = // 名称含“市”的地区不再展开下级
        if (info.name.contains("市")) {
            null
        } else { // 获取当前省下的所有市和区
            val subList = arrayListOf<DistrictRegion>()
            var lastFirstLetter: Char? = null
            // Grouping restarts for each parent, so each child list is grouped on its own.
            info.children?.forEach { subRegion ->
                val firstLetter = subRegion.pinyin?.firstOrNull()?.uppercaseChar()
                val isFirstInFirstLetter = firstLetter != lastFirstLetter
                lastFirstLetter = firstLetter
                subList.add(
                    DistrictRegion(
                        id = subRegion.id,
                        name = subRegion.name,
                        regionType = subRegion.regionType,
                        firstLetter,
                        isFirstInFirstLetter,
                    ),
                )
            }
            subList
        }

    suspend fun getDistrictList(): List<DistrictRegion> {
        return withContext(Dispatchers.IO) {
            // Cancellation is rethrown so the coroutine stops; other errors become null, which
            // leads to an empty list.
            val regionUrl = try {
                regionApiService.getRegionsUrl()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }?.body()
            // An empty or missing URL body stops before the second request.
            if (regionUrl == null || regionUrl.isEmpty()) return@withContext listOf()
            val districtList = try {
                regionApiService.getRegionInfo(regionUrl)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }?.body() ?: return@withContext listOf()

            val list = arrayListOf<DistrictRegion>()
            var lastFirstLetter: Char? = null
            districtList.children?.forEach { region ->
                val firstLetter = region.pinyin?.firstOrNull()?.uppercaseChar()
                // Compared with the previous sibling only, so server order matters: pinyin a, A, b
                // gives A true, A false, B true, and a first entry with no pinyin gets false
                // because lastFirstLetter starts null.
                val isFirstInFirstLetter = firstLetter != lastFirstLetter
                lastFirstLetter = firstLetter
                list.add(
                    DistrictRegion(
                        id = region.id,
                        name = region.name,
                        regionType = region.regionType,
                        firstLetter,
                        isFirstInFirstLetter,
                        buildDistrictRegions(region),
                    ),
                )
            }
            list
        }
    }
}
