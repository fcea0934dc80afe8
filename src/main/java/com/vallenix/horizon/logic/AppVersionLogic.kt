/*
 * Fetches the latest app version info in the background, stores it in AppPreferences, and decides
 * whether to show an upgrade dialog. fetchAppVersion calls updateAppVersion, whose success
 * callback switches to the main thread and shows the dialog only when the current activity is a
 * login or home screen. needUpdate first requires a version newer than the hardcoded one, then
 * either a forced update or the repeat and show-count rules of shouldShowUpdateDialog.
 * showUpdateDialog sets an in-memory shown flag and raises the stored show count for non-forced
 * calls.
 */
package com.vallenix.horizon.logic

import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.base.extensions.getDPNetService
import com.vallenix.horizon.fragment.UpgradeDialogFragment
import com.vallenix.horizon.logic.login.LoginActivity
import app.bootstrap.VersionUtils
import app.log2.AppLog
import app.network.api.ApiServiceFactory
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppVersionLogic {

    /**
     * Set by showUpdateDialog and never reset here, so when allowRepeat is false the dialog is
     * shown at most once per process, apart from the stored count.
     */
    @Volatile
    private var updateDialogShown = false

    private var updateJob: Job? = null

    @JvmStatic
    fun fetchAppVersion() {
        updateAppVersion {
            // The callback runs on the IO dispatcher after versionInfo has been saved, so the
            // dialog code below reads the fresh data but must switch to Main first.
            val activity = AriesRuntime.getCurrentActivity()
            if (activity is LoginActivity || activity is HomeActivity) {
                if (activity is FragmentActivity) {
                    withContext(Dispatchers.Main) {
                        showUpdateDialog(activity, false)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun updateAppVersion(onSuccess: suspend () -> Unit) {
        // updateJob holds only the latest fetch; any earlier one is cancelled before it is
        // replaced.
        updateJob?.cancel()

        // A network failure goes to this handler, whose callback does nothing, so versionInfo and
        // the show count stay unchanged and onSuccess is not called.
        updateJob = MainScope().launch(Dispatchers.IO + getDPNetService().getNetworkExceptionHandler(
            false,
            { _, _, _ -> }
        )) {
            val vo = ApiServiceFactory.createMarsApi().getNewAppVersionVO()
            val localVO = AppPreferences.versionInfo
            //新版本不一样就重置显示次数
            if (vo?.currentVersion?.version.isNullOrBlank().not() && vo?.currentVersion?.version != localVO?.currentVersion?.version) {
                AppPreferences.updateDialogShowTimes = 0
            }
            AppPreferences.versionInfo = vo
            onSuccess()
        }
    }

    fun isForceUpdate(): Boolean {
        return AppPreferences.versionInfo?.alert?.forceUpdate == true
    }

    /**
     * 判断是否应该显示更新弹框
     * force: 判断调用方是否要求显示
     * allowRepeat: 是否允许重复显示（若允许，则总是允许显示；若不允许，则判断是否显示过）
     */
    fun shouldShowUpdateDialog(force: Boolean, allowRepeat: Boolean): Boolean {
        // 调用方要求显示，就显示
        if (force) return true
        // 若不允许重复显示，并且之前已经显示过，则不显示
        if (allowRepeat.not() && updateDialogShown) return false
        // Counts 0, 1 and 2 allow the dialog; 3 or more refuse it.
        val times = AppPreferences.updateDialogShowTimes
        AppLog.info("AppVersionLogic", "showAppUpdateDialogTimes: $times")
        //只提示3次
        return if (times >= 3) {
            false
        } else {
            true
        }
    }

    fun hasNewVersion(): Boolean {
        // The fetched version counts as newer when compareVersions returns a negative value
        // against the hardcoded "1.3.2"; with no stored info the result is false.
        return AppPreferences.versionInfo?.let {
            VersionUtils.compareVersions(
                "1.3.2",
                it.currentVersion?.version
            ) < 0
        } ?: false
    }

    fun needUpdate(force: Boolean, allowRepeat: Boolean): Boolean {
        if (hasNewVersion().not()) return false
        // A forced update skips both the shown flag and the count limit.
        return isForceUpdate() || shouldShowUpdateDialog(force, allowRepeat)
    }

    /**
     * @param allowRepeat 是否允许重复显示（若允许，则总是允许显示；若不允许，则判断是否显示过）
     */
    fun showUpdateDialog(
        activity: FragmentActivity,
        force: Boolean = false,
        allowRepeat: Boolean = false
    ): Boolean {
        if (needUpdate(force, allowRepeat).not()) return false
        updateDialogShown = true
        // needUpdate returned true, which requires hasNewVersion and therefore stored versionInfo,
        // so it is non-null here.
        val vo = AppPreferences.versionInfo!!
        var content = vo.alert?.alertText ?: ""
        if (StringUtils.isNotBlank(content)) {
            // Turns literal backslash-n sequences from the server text into real line breaks.
            content = content.replace("\\n", "\n")
        }
        val title = if (vo.alert?.forceUpdate == true) {
            "版本过低，请立即更新"
        } else {
            "发现新版本V${vo.currentVersion!!.version}"
        }
        activity?.let {
            FragmentUtils.showFragment(activity, UpgradeDialogFragment::class.java, UpgradeDialogFragment.createArguments(title, content, vo.alert?.forceUpdate ?: false))
        }

        //显示一次就+1
        if (force.not()) {
            // Calls made with force do not count toward the limit of three.
            AppPreferences.updateDialogShowTimes++
        }
        return true
    }
}
