/*
 * Shared permission helpers: labels and reason texts for known permissions, messages built from
 * them, and assembly of a PermissionManager chain. They also keep a record, in
 * HorizonBasePrefStore, of permissions already requested. rememberPermissions writes that record.
 * isNeverRemind reads it, so canShowRationale can tell a permission never asked for from one the
 * user has blocked.
 */
package com.vallenix.horizon.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.getApplication
import permission.PermissionHelper
import permission.PermissionManager

object PermissionUtils {
    //区分权限文案内容
    private val permissionLabels = mapOf(
        android.Manifest.permission.CAMERA to "相机",
        android.Manifest.permission.READ_EXTERNAL_STORAGE to "相册",
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
        Manifest.permission.RECORD_AUDIO to "麦克风"
    )

    private fun isNotGranted(perm: String): Boolean {
        return !isAllGranted(
            getApplication(),
            perm
        )
    }

    private fun isKnownPermission(perm: String): Boolean {
        return permissionLabels.containsKey(perm)
    }

    fun getPermissionLabel(perm: String): String? {
        return permissionLabels[perm]
    }

    fun getPermissionReason(perms: String): String {
        return when (perms) {
            Manifest.permission.CAMERA -> {
                "拍摄图片需使用相机权限"
            }

            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                "选择学校需获取设备位置信息"
            }

            Manifest.permission.ACCESS_FINE_LOCATION -> {
                "选择学校需获取设备位置信息"
            }

            Manifest.permission.RECORD_AUDIO -> {
                "录制音频需使用麦克风权限"
            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                "保存图片需使用存储权限"
            }

            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                "上传照片需使用相册读取权限"
            }

            else -> {
                "晨曦辅导需要申请权限"
            }
        }
    }

    /**
     * distinct works on permission names, not texts, so coarse and fine location together still
     * give the location reason twice, joined by a full-width comma. An empty list gives an empty
     * string.
     */
    fun buildReasonText(perms: List<String>): String {
        return perms.distinct().joinToString("，") { describePermission(it) }
    }

    private fun describePermission(permission: String): CharSequence {
        return getPermissionReason(permission)
    }

    /**
     * If no listed permission is still denied, the label text is empty and a generic sentence is
     * returned instead.
     */
    fun buildDeniedMessage(perms: Array<out String>): String {
        val perm = joinPermissionLabels(perms)
        return if (perm.isNotEmpty()) "${perm}权限被禁用啦，请到设置中允许星光课堂使用${perm}" else "权限被禁用啦，请到设置中允许星光课堂使用权限"
    }

    fun buildRequestMessage(perms: Array<out String>): String {
        val perm = joinPermissionLabels(perms)
        return if (perm.isNotEmpty()) "请允许使用$perm" else "请允许星光课堂使用权限"
    }

    /**
     * Uses a new PermissionRationaleHandler for the activity as the first interceptor;
     * buildPermissionChainWith lets a caller supply its own.
     */
    fun buildPermissionChain(
        activity: Activity,
        permissions: Array<String>,
        rationaleTitle: String? = null,
        rationale: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
    ): PermissionManager {
        return buildPermissionChainWith(
            activity,
            permissions,
            rationaleTitle,
            rationale,
            positiveText,
            negativeText,
            PermissionRationaleHandler(activity)
        )
    }

    fun buildPermissionChainWith(
        activity: Activity,
        permissions: Array<String>,
        rationaleTitle: String? = null,
        rationale: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        neverRemindInterceptor: PermissionRationaleHandler
    ): PermissionManager {
        // Interceptors are registered in this order: the given handler, the rationale dialog, then
        // the saver.
        return PermissionManager.Builder()
            .activity(activity)
            .permissions(permissions)
            .interceptor(neverRemindInterceptor)
            .interceptor(
                PermissionRationaleInterceptor(
                    activity, rationaleTitle, rationale, positiveText, negativeText
                )
            )
            .interceptor(PermissionSaveInterceptor())
            .build()
    }

    /**
     * Keeps only permissions that are both denied and labelled, then drops repeated labels. If
     * camera and both location permissions are denied, the result is the camera label and one
     * location label, joined by the separator.
     */
    fun joinPermissionLabels(perms: Array<out String>): String {
        return perms.asSequence()
            .filter { isNotGranted(it) }
            .filter { isKnownPermission(it) }
            .map { getPermissionLabel(it) }
            .distinct()
            .joinToString("和")
    }

    //true:已申请过改权限false:没申请
    fun isNeverRemind(perm: String): Boolean {
        // True once rememberPermissions has stored the permission, meaning it has been requested
        // before.
        return HorizonBasePrefStore.getRequestedPermissionList().contains(perm)
    }

    fun isAllGranted(context: Context, vararg perms: String)=
        perms.all { PermissionHelper.hasPermission(context, it) }

    /**
    判断是否还能展示权限说明,false:用户已选择“不再询问”
     */
    private fun canShowRationale(activity: Activity, perm: String): Boolean {
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user picks don't ask again. The stored record separates the two cases, so a
        // permission never requested always counts as showable.
        return if (isNeverRemind(perm)) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                perm
            )
        } else true
    }

    @JvmStatic
    fun rememberPermissions(vararg perms:String)
    {
        // Merges the new permissions into the stored list, keeping the old order and skipping
        // duplicates, then writes the whole list back: storing A, then A and B, leaves A, B.
        val list:MutableList<String> = ArrayList()
        list.addAll(HorizonBasePrefStore.getRequestedPermissionList())

        for (item in perms)
        {
            if(!list.contains(item))
            {
                list.add(item)
            }
        }
        HorizonBasePrefStore.setRequestedPermissionList(list)

    }

    fun shouldShowStorageRationale(activity: Activity, vararg perms: String ) :Boolean
    {
        // Step 1: 存储权限
        if (perms.getOrNull(0) == Manifest.permission.WRITE_EXTERNAL_STORAGE ||perms.getOrNull(0) ==Manifest.permission.READ_EXTERNAL_STORAGE) {
            val canShowStorage = isAllGranted(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) || canShowRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val canShowStorage2 = isAllGranted(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) || canShowRationale(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            if (!canShowStorage||!canShowStorage2) {
                return false
            }
        }

        // Otherwise the result is true if any permission can still show a rationale, and false for
        // an empty array.
        for (p in perms) {
            if (canShowRationale(activity, p)) {
                return true
            }
        }
        return false
    }

}
