/*
 * A confirmation dialog whose text asks whether to keep downloading over mobile network;
 * confirming resumes the attached download task when a network is available, otherwise it shows a
 * network-unavailable toast.
 */
package com.vallenix.horizon.utils

import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment
import com.vallenix.horizon.StringIds
import download.DownloadTask
import download.DownloadController

class MobileNetworkDownloadConfirmAlertDialog : CommonDialogFragment() {

    /**
     * Must be set before the positive button is pressed; while null, confirming resumes nothing.
     */
    var downloadCallback: DownloadTask? = null

    override fun onPositiveClick() {
        super.onPositiveClick()
        // Checked at click time, not when the dialog opened, since connectivity may change
        // meanwhile.
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            downloadCallback?.let {
                DownloadController.resume(it)
            }
        } else {
            ToastUtils.showToast(StringIds.network_not_available)
        }
    }

    override fun getMessage() = "你现在正在使用移动网络，是否继续下载？"
    override fun getNegativeText() = "暂不下载"
    override fun getPositiveText() = "继续下载"
}
