/*
 * Tracks the hittable rectangles the page reports and answers whether a point lies inside any of
 * them. Type code 503 goes to a handler that replaces the area list when the update's id is newer.
 * After that, on the plugin's own coroutine scope, it requests all areas again two seconds later
 * and invokes the callback.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.DispatchingWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.WebPluginHandler
import com.bramenia.android.tutor.box.proto.definition.AppGetAllHitableAreas
import com.bramenia.android.tutor.box.proto.definition.HitableAreaProto
import com.bramenia.android.tutor.box.proto.definition.WebHitableAreasUpdated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.z0_2

class WebHittableAreasPlugin : DispatchingWebPlugin(), CoroutineScope by CoroutineScope(z0_2.a()) {

    private object HittableAreasHandler : WebPluginHandler.Listener

    val handler: WebPluginHandler.Listener = HittableAreasHandler

    // 使用的序列号的最后一个ID
    private var lastId = -1

    private val currentAreas = arrayListOf<HitableAreaProto>()

    init {
        // 503 对应 WebHitableAreasUpdated
        handlers[503] = ::webHittableAreasUpdated
    }

    /**
     * An area with a null edge, or with left >= right or top >= bottom, never matches. Edges are
     * inclusive, so an area spanning 0..10 contains x = 10.
     */
    fun containsPoint(x: Double, y: Double): Boolean = currentAreas.toList().any {
        it.left?.let { l ->
            it.right?.let { r ->
                it.top?.let { t ->
                    it.bottom?.let { b ->
                        if (l >= r || t >= b) return@let false

                        x in l..r && y in t..b
                    }
                }
            }
        } ?: false
    }

    fun updateAreas(webHittableAreasUpdated: WebHitableAreasUpdated) {
        // A missing id becomes -1, which can never exceed lastId, so an id-less update is ignored.
        val id = webHittableAreasUpdated.id ?: -1
        // Stale or repeated ids are dropped: after id 5, an update with id 5 or 3 changes nothing.
        if (id > lastId) {
            lastId = id

            currentAreas.clear()
            // A null area list leaves currentAreas empty.
            webHittableAreasUpdated.areas?.let { currentAreas.addAll(it) }
        }

    }

    @Synchronized
    private fun webHittableAreasUpdated(proto: WebHitableAreasUpdated, callback: WebCallback?) {
        updateAreas(proto)

        // 延迟 2 秒后重新请求全部可点击区域
        launch {
            delay(2000L)

            sendAppProtoData(AppGetAllHitableAreas())
        }

        callback?.invoke()
    }

    companion object
}
