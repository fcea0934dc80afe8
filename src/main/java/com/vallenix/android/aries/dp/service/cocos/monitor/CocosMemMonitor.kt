/*
 * Samples system memory and the process native heap, converted to megabytes, and returns them as
 * JSON to a Lua callback. A caller sends a JSON request naming the callback key, and
 * handleMemInfoEvent parses it and returns early when the key is empty. Otherwise it schedules
 * work on the GL thread through CocosV2Controller.runOnGL. There the deviceMemory getter takes a
 * fresh snapshot, Gson serializes it, and CocosV2NativeInterface.callLuaMessage delivers it.
 * addCocosCount bumps a counter that each snapshot reports as cocosTimes.
 */
package com.vallenix.android.aries.dp.service.cocos.monitor

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.util.Log

import app.service.DPServiceProvider

import com.vallenix.android.aries.dp.service.cocos.CocosV2Controller
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.google.gson.Gson

const val COCOS_MEM_TAG = "cocos_mem_tag"

class CocosMemMonitor {
    //cocos加载次数
    private var loadCocosCount = 0

    /**
     * Template copied for every snapshot and returned as-is when sampling fails.
     */
    private val cocosMemInfo = CocosMemInfo()

    fun addCocosCount() {
        loadCocosCount++
    }

    private val deviceMemory: CocosMemInfo
        get() {
            try {
                val memoryInfo = ActivityManager.MemoryInfo()
                val manager = DPServiceProvider.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.getMemoryInfo(memoryInfo)
                val systemTotalMemory: Float = toMB(memoryInfo.totalMem)
                val systemUsedMemory: Float = toMB(memoryInfo.totalMem - memoryInfo.availMem)
                val systemFreeMemory: Float = toMB(memoryInfo.availMem)
                val systemLowMemory: Boolean = memoryInfo.lowMemory


                //应用内存取自native堆
                val appMaxMemory: Float = toMB(Debug.getNativeHeapSize())
                val appUsedMemory: Float = toMB(Debug.getNativeHeapAllocatedSize())
                val appFreeMemory: Float = toMB(Debug.getNativeHeapFreeSize())

                return cocosMemInfo.copy(
                    memorySize = systemTotalMemory,
                    usedMemory = systemUsedMemory,
                    freeMemory = systemFreeMemory,
                    appMaxMemory = appMaxMemory,
                    appUsedMemory = appUsedMemory,
                    appFreeMemory = appFreeMemory,
                    lowMemory = systemLowMemory,
                    cocosTimes = loadCocosCount
                )
            } catch (throwable: Throwable) {
                Log.e(COCOS_MEM_TAG, "reportError error", throwable)
            }
            // Reached only after an exception; the all-default template also reports cocosTimes as
            // 0 rather than the real count.
            return cocosMemInfo
        }

    private fun toMB(size: Long): Float {
        // Converts bytes to MB by two divisions, e.g. 1073741824 bytes gives 1024.0.
        return size.toFloat() / 1024 / 1024
    }

    /**
     * 获取设备及该应用内存相关参数
     */
    fun handleMemInfoEvent(dataStr: String) {
        val param = try {
            GSON.fromJson(dataStr, CocosMemParam::class.java)
        } catch (throwable: Throwable) {
            Log.e(COCOS_MEM_TAG, "handleMemInfoEvent parse error", throwable)
            // A parse failure yields an empty key, so the guard below drops the request.
            CocosMemParam("")
        }
        if (param.callbackKey == "") return

        //在GL线程中回调lua
        CocosV2Controller.runOnGL {
            kotlin.run {
                var json = ""
                try {
                    json = GSON.toJson(deviceMemory)
                } catch (throwable: Throwable) {
                    Log.e(COCOS_MEM_TAG, "toJson error", throwable)
                }
                // Lua is still called when serialization fails, and then receives an empty string.
                CocosV2NativeInterface.callLuaMessage(param.callbackKey, json)
            }
        }
    }

    companion object {
        val GSON = Gson()
    }
}
