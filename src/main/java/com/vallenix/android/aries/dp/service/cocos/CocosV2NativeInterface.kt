/*
 * Bridges the Cocos Lua runtime and the Android app in both directions. Lua calls the static
 * methods. receiveLuaMessage dispatches by key to logging, exit, view color, memory, touch or HTTP
 * handling, and passes any other key to cocosV2MsgHandle. In the other direction, exit, message
 * and foreground/background calls run Lua global functions through CocosV2Controller.runOnGL, but
 * only while CocosV2Controller.isPlaying. The application field must be assigned before any method
 * that reads it.
 */
package com.vallenix.android.aries.dp.service.cocos

import android.app.Application
import android.util.Log

import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import com.vallenix.android.aries.dp.service.cocos.monitor.CocosMemMonitor
import com.vallenix.android.aries.dp.service.cocos.service.CocosCommonService
import com.vallenix.android.aries.dp.service.cocos.utils.UiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge
import org.json.JSONObject

import app.service.DPServiceProvider

import org.greenrobot.eventbus.EventBus

import app.log2.AppLog

internal object CocosV2NativeInterface {
    /**
     * Read by sensor_log, common_clog, http_request, user_id and client_version. If it is unset,
     * the first two catch the exception and only log it, while user_id and client_version throw to
     * their caller.
     */
    lateinit var application: Application

    /**
     * Gets every key receiveLuaMessage does not handle and every receiveLuaMessageWithReturnValue
     * call. While null, those keys are dropped and return calls give "".
     */
    var cocosV2MsgHandle: CocosV2MsgHandle? = null

    /**
     * Written only by exitGame while a game is playing, and kept until clearNextHandleData resets
     * it.
     */
    var nextRouterEvent: NextRouterV2Event? = null
        private set

    @JvmStatic
    fun clearNextHandleData() {
        nextRouterEvent = null
    }

    /**
     * One monitor shared by loadGameTrace, which adds counts, and "memory_info" messages.
     */
    private val cocosMemMonitor = CocosMemMonitor()

    @JvmStatic
    fun sensor_log(dataStr: String) {
        // Expects JSON such as {"url":"u","extras":{"k":"v"}}. Each extra is added to the DLogger
        // before log(url). Without an extras object, keys() throws, the exception is only
        // debug-logged, and nothing is sent.
        try {
            Log.d("CocosV2NativeInterface", "sensor_log application $application")
            val dLogger: DLogger = DPServiceProvider.newInstance<DLogger>(application)
            val jsonObject = JSONObject(dataStr)
            val url = jsonObject.optString("url")
            val extras = jsonObject.optJSONObject("extras")
            extras.keys().forEach {
                dLogger.extra(it, extras.optString(it))
            }
            dLogger.log(url)
            Log.d("CocosV2NativeInterface", "sensorLog $url $extras")
        } catch (e: Exception) {
            Log.d("CocosV2NativeInterface", "sensorLog ${e.message}")
        }
    }

    @JvmStatic
    fun receiveLuaMessage(keyStr: String, dataStr: String) {
        Log.d("CocosV2NativeInterface", "receiveLuaMessage keyStr = $keyStr, dataStr = $dataStr")
        // Each message gets its own MainScope coroutine on Dispatchers.Default. The call returns
        // at once, and two messages may be handled out of order.
        MainScope().launch(Dispatchers.Default) {
            // true means the key was consumed here and must not reach cocosV2MsgHandle.
            val scopeLaunchHandled = when (keyStr) {
                "clog" -> {
                    Log.i("cocosV2", dataStr)
                    true
                }
                "exit_game" -> {
                    Log.e("cocosV2", "exitGame_real")
                    CocosV2Controller.exitGame(dataStr)
                    true
                }
                "cocos_view_color" -> {
                    try {
                        val json = JSONObject(dataStr)
                        // Each channel must parse as an integer, e.g. "r":"255"; a missing key gives
                        // "" and toInt() throws, which is logged and no color is posted.
                        val r = json.optString("r").toInt()
                        val g = json.optString("g").toInt()
                        val b = json.optString("b").toInt()
                        val a = json.optString("a").toInt()
                        EventBus.getDefault().post(
                            CocosColorConfigV2Event(
                                UiUtils.transformRGBA(r, g, b, a)
                            )
                        )
                    } catch (e: Exception) {
                        AppLog.errorThrowable(this@CocosV2NativeInterface, e)
                    }
                    // Still true after a parse failure, so a bad color message is never forwarded.
                    true
                }
                "memory_info" -> {
                    cocosMemMonitor.handleMemInfoEvent(dataStr)
                    true
                }
                "common_clog" -> {
                    common_clog(dataStr)
                    true
                }
                "set_multiple_touch_enabled" -> {
                    try {
                        val json = JSONObject(dataStr)
                        // A missing "enabled" key yields false, which turns multi-touch off.
                        val enabled = json.optBoolean("enabled")
                        CocosV2Controller.setMultipleTouchEnabled(enabled)
                    } catch (e: Exception) {
                        AppLog.errorThrowable(this@CocosV2NativeInterface, e)
                    }
                    true
                }
                "http_request" -> {
                    DPServiceProvider.newInstance<CocosCommonService>(application)
                        .httpRequest(dataStr)
                    true
                }
                else -> false
            }
            // Messages not handled here are forwarded to the registered handler
            if (!scopeLaunchHandled) {
                cocosV2MsgHandle?.handleCocosMsg(keyStr,dataStr)
            }
        }
    }

    /**
     * The dotted names are literal top-level keys, not nested paths. A missing "log.params" object
     * makes keys() throw, which is caught, so clogService.log() is never called.
     */
    private fun common_clog(dataStr: String) {
        try {
            Log.d("CocosV2NativeInterface", "common_clog application $application")
            val clogService: CLogger = DPServiceProvider.newInstance<CLogger>(application)
            val jsonObject = JSONObject(dataStr)
            val infoTip = jsonObject.optString("log.message")
            val eventId = jsonObject.optString("log.type")
            val params = jsonObject.optJSONObject("log.params")
            clogService.extra("log.message", infoTip)
            clogService.extra("log.type", eventId)
            params.keys().forEach {
                clogService.extra(it, params.optString(it))
            }
            clogService.log()
            Log.d("CocosV2NativeInterface", "common_clog $dataStr")
        } catch (e: Exception) {
            Log.d("CocosV2NativeInterface", "common_clog ${e.message}")
        }
    }

    @JvmStatic
    fun receiveLuaMessageWithReturnValue(keyStr: String, dataStr: String): String {
        Log.d(
            "CocosV2NativeInterface",
            "receiveLuaMessageWithReturnValue keyStr = $keyStr, dataStr = $dataStr"
        )
        // Runs synchronously on the caller's thread, unlike receiveLuaMessage.
        return cocosV2MsgHandle?.handleCocosMsgWithReturnValue(keyStr, dataStr) ?: ""
    }

    @JvmStatic
    fun exitGame(nextRouterEvent: NextRouterV2Event? = null) {
        Log.e("cocosV2", "exitGame")
        // The event is stored before Lua is asked to exit, so it is already set by the time Lua's
        // exit path runs.
        if (CocosV2Controller.isPlaying) {
            this.nextRouterEvent = nextRouterEvent
            CocosV2Controller.runOnGL {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("NCLExitCocos", "")
            }
        }
    }

    @JvmStatic
    fun callLuaMessage(keyStr: String, dataStr: String) {
        if (CocosV2Controller.isPlaying) {
            // The key and data travel to Lua wrapped as {"keyStr":…,"dataStr":…}, and this is
            // built on the calling thread.
            val json = JSONObject()
            json.put("keyStr", keyStr)
            json.put("dataStr", dataStr)

            CocosV2Controller.runOnGL {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
                    "NCLMessage", json.toString()
                )
            }
        }
    }

    @JvmStatic
    fun enterForeground() {
        Log.e("cocosV2", "enterForeground")
        if (CocosV2Controller.isPlaying) {
            CocosV2Controller.runOnGL {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("NCLEnterForeground", "")
            }
        }
    }

    @JvmStatic
    fun enterBackground() {
        Log.e("cocosV2", "enterBackground")
        if (CocosV2Controller.isPlaying) {
            CocosV2Controller.runOnGL {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("NCLEnterBackground", "")
            }
        }
    }

    @JvmStatic
    fun loadGameTrace() {
        // Only adds a count to the shared monitor. Nothing here reaches Lua.
        cocosMemMonitor.addCocosCount()
    }

    @JvmStatic
    fun load_success() {
        // Signals load completion to EventBus subscribers with an event that carries no data.
        EventBus.getDefault().post(CocosLoadGameV2Event())
    }

    @JvmStatic
    fun getPoint(): Int {
        // Fixed at 10, whatever the state.
        return 10
    }

    @JvmStatic
    fun user_id(): String {
        Log.d("CocosV2NativeInterface", "user_id application $application")
        // Fetched from the service on every call and returned as its string form.
        return DPServiceProvider.getInstance<IUserInfoService>(application).getYtkUserId().toString()
    }

    @JvmStatic
    fun client_version(): String {
        Log.d("CocosV2NativeInterface", "client_version application $application")
        return DPServiceProvider.getInstance<IAppInfoService>(application).appVersion
    }

    @Deprecated("No-op")
    @JvmStatic
    fun _exitGame() {
    }
}
