/*
 * Hands a permission request off to PermissionRequestActivity and reports the outcome back to the
 * request. intercept saves the chain's request, registers a one-shot local broadcast receiver for
 * the result action, then starts the activity with this interceptor's token and the requested
 * permission names. When a broadcast carrying the same token arrives, the receiver unregisters
 * itself, and handleResult calls onGranted if every result is granted, otherwise onResult with a
 * name-to-granted map.
 */
package com.vallenix.permission.android.leo.permission

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import permission.PermissionInterceptor
import permission.PermissionManager
import com.vallenix.permission.android.leo.activity.PermissionRequestActivity
import java.util.UUID

/**
 * 系统弹窗处理拦截器
 *
 * <p>开启一个 PermissionRequestActivity，在该 Activity 中完成申请的逻辑并把结果通过广播发出
 */
class SystemPermissionInterceptor(val activity: Activity) : PermissionInterceptor {

    /**
     * Random per interceptor; broadcasts with any other token are ignored, so results meant for
     * another interceptor never reach this request.
     */
    private val token: String = UUID.randomUUID().toString()
    var request: PermissionManager.Request? = null
    private var receiver: BroadcastReceiver? = null

    override fun intercept(chain: PermissionManager.Chain) {
        request = chain.request()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (token != intent.getStringExtra("token")) {
                    return
                }

                // 停止监听该广播
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver!!)
                handleResult(intent)
            }

        }
        // Registered before the activity starts so the receiver is already listening when the
        // result is broadcast.
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(receiver!!, IntentFilter().apply {
                    addAction("leo.permissionrequest.permission.result")
                })

        activity.startActivity(Intent(activity, PermissionRequestActivity::class.java).apply {
            putExtra("token", token)
            putExtra("permission", chain.request().permissions())
        })
    }

    private fun handleResult(intent: Intent) {
        val names = intent.getStringArrayExtra("permission")
        val grantResults =
                intent.getIntArrayExtra("permissionGrantResults")
        // Missing or length-mismatched extras are dropped, and neither callback runs.
        if (names == null || grantResults == null || names.size != grantResults.size) return
        if (allGranted(*grantResults)) {
            request?.onGranted()?.invoke()
        } else {
            // For names [A, B] with results [PERMISSION_GRANTED, denied], the map is {A=true,
            // B=false}.
            request?.onResult()?.invoke((HashMap<String, Boolean>().apply {
                for (i in names.indices) {
                    put(names[i], grantResults[i] == PERMISSION_GRANTED)
                }
            }))
        }
    }

    private fun allGranted(vararg results: Int): Boolean {
        // An empty result array counts as not granted, so it reaches onResult with an empty map.
        return if (results.isEmpty()) false else results.none { it != PERMISSION_GRANTED }
    }

}
