/*
 * Downloads an app update APK and hands it to the system installer. startDownload refuses a second
 * run while LogUploader.state is 1, builds a DownloadTask whose callback finishes the flow, then
 * either stops for lack of network, fails at once for a non-APK URL, asks for confirmation on
 * mobile data, or enqueues the task. A failure opens the URL in a browser, and completion calls
 * installApk. The shared LogUploader.state records progress: 1 running, 2 done, 3 failed, 0 reset.
 */
package app.bootstrap

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.log2.AppLog
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.extensions.getFileUri
import com.vallenix.horizon.base.extensions.storageDir
import app.bridge2.AppLauncherImpl
import app.ui.BrowserLauncher
import com.vallenix.horizon.utils.MobileNetworkDownloadConfirmAlertDialog
import download.DownloadCallback
import download.DownloadManager
import download.DownloadTask
import java.io.File

object UpgradeHelper {
    fun startDownload(activity: Activity?, url: String, appChineseName: String) {
        AppLog.info("UpgradeHelper", "download url:$url")
        if (StringUtils.isEmpty(url)) {
            return
        }
        // A value of 1 means a download is in flight, so a second call only shows a toast and
        // returns.
        if (LogUploader.state == 1) {
            ToastUtils.showToast("")
            AppLog.info("UpgradeHelper", "reDownload,state:${LogUploader.state}")
            return
        }
        // The state is set before the network check; only the no-network branch below puts it back
        // to 0.
        LogUploader.state = 1
        // The target file is the URL's last path segment inside storageDir. For example,
        // ".../app-1.3.2.apk" becomes storageDir/app-1.3.2.apk.
        val downloadTaskInfo = DownloadTask(
            url, File(storageDir, url.substringAfterLast('/')), appChineseName, appChineseName,
            object : DownloadCallback {
                // As a fallback, the same URL is opened in a browser so the user can fetch the
                // update by hand.
                override fun onFailed(downloadTaskInfo: DownloadTask) {
                    LogUploader.state = 3
                    BrowserLauncher.openUrl(AppLauncherImpl(), getApplication(), downloadTaskInfo.url)
                }

                override fun onCompleted(downloadTaskInfo: DownloadTask) {
                    LogUploader.state = 2
                    installApk(downloadTaskInfo.file)
                }
            }
        )

        when {
            !NetworkUtils.getInstance().isNetworkConnected() -> {
                ToastUtils.showToast(StringIds.network_not_available)
                LogUploader.state = 0
                return
            }
            // A URL not ending in ".apk" is never downloaded. onFailed runs directly, setting
            // state 3 and opening the URL in a browser.
            !url.endsWith(".apk") -> downloadTaskInfo.callback
                .onFailed(downloadTaskInfo)
            // The dialog receives the task. A null activity, or one that is not a
            // FragmentActivity, falls through to a direct enqueue even on mobile data.
            isOnMobileNetwork() && activity is FragmentActivity -> {
                (FragmentUtils.showFragment(activity,
                    MobileNetworkDownloadConfirmAlertDialog::class.java, null)
                    as MobileNetworkDownloadConfirmAlertDialog)
                    .downloadCallback = downloadTaskInfo
            }
            else -> {
                DownloadManager.enqueue(downloadTaskInfo)
            }
        }
    }

    fun installApk(targetFile: File) {
        val context = getApplication()
        try {
            // When external storage is not mounted, nothing happens and no message is shown.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                if (targetFile.exists()) {
                    AppLog.info("文件是否已存在", "targetFile: " + targetFile.path)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // NEW_TASK is needed because the intent starts from the application context,
                    // not an Activity. The read grant lets the installer open the URI from
                    // getFileUri.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(
                        getFileUri(targetFile),
                        "application/vnd.android.package-archive"
                    )
                    context.startActivity(intent)
                } else {
                    ToastUtils.showToast("下载失败，请重试")
                }
            }
        } catch (t: Throwable) {
            // Any throwable, such as no activity handling the intent, is logged and shown as a
            // toast instead of crashing.
            AppLog.error("UpgradeHelper", "installApp failed: $t")
            ToastUtils.showToast("")
        }
    }

    private fun isOnMobileNetwork(): Boolean {
        // Counts as mobile whenever a network is connected but Wi-Fi is not.
        return NetworkUtils.getInstance().isNetworkConnected() && !NetworkUtils.getInstance().isWifiConnected()
    }
}
