/*
 * Tracks whether RECORD_AUDIO is granted and exposes that as a StateFlow that starts from the
 * grant already held at construction. Each time the lifecycle reaches RESUMED, the coroutine
 * started in onInit runs the permission request chain again. A grant sets the state to true. A
 * denial sets it to false and then dispatches CloseActivity through classroomService.
 */
package com.vallenix.horizon.live.classroom.module.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.permission.RecorderPermissionHandler
import app.log2.AppLog
import com.vallenix.horizon.base.utils.PermissionUtils
import com.vallenix.horizon.live.classroom.module.BaseRoomModule
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PermissionModule(activity: FragmentActivity) :
    BaseRoomModule(activity),
    PermissionStateProvider {

    companion object {
        private const val TAG = "PermissionModule"
    }

    /**
     * The starting value comes from the current grant, so collectors get a real state before the
     * first request returns.
     */
    private val permissionState = MutableStateFlow(
        PermissionUtils.isAllGranted(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
    )

    override fun getPermissionState(): StateFlow<Boolean> =
        permissionState

    override fun onInit() {
        lifecycleScope.launch {
            // The block runs again on every return to RESUMED, so a grant that changed while the
            // screen was paused is checked again on resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkAndRequestPermissions()
            }
        }
    }

    override fun onDestroy() {
    }

    fun checkAndRequestPermissions() {
        AppLog.info(TAG, "checkAndRequestPermissions")
        PermissionUtils.buildPermissionChainWith(
            activity, arrayOf(Manifest.permission.RECORD_AUDIO), null,
            neverRemindInterceptor = RecorderPermissionHandler(activity)
        ).request({
            onPermissionGranted()
        }, {
            onPermissionDenied(it)
        })
    }

    private fun onPermissionGranted() {
        AppLog.info(TAG, "onPermissionGranted")
        permissionState.value = true
    }

    private fun onPermissionDenied(denied: String?) {
        AppLog.info(TAG, "onPermissionDenied")
        permissionState.value = false
        // A denial is not retried here; the state becomes false before CloseActivity is
        // dispatched.
        classroomService.dispatchAction(DemoClassroomAction.CloseActivity)
    }
}
