/*
 * Template for a share action: onShareViewClick runs the subclass hooks in a fixed order on a
 * GlobalScope IO coroutine, calling initShare with the config, then buildShareData, then
 * sendShareData on the main thread. Subclasses supply every step, and the failure and completion
 * branches also switch to the main thread.
 */
package com.vallenix.android.solar.share

import com.vallenix.android.solar.shareInterface.IShareData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharing.ShareCallback
import sharing.ShareConfig
import sharing.ShareHelper
import uploader.LogUploader

abstract class ShareKit {

    fun onShareViewClick(channelData: ShareChannelData) {
        // share data is built off the main thread, results are delivered on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // Any Throwable from the config, init, build or send steps lands in the catch, and the
            // finally block runs either way.
            try {
                initShare(getShareConfig())
                val shareData = buildShareData(channelData.shareChannel, getShareContext())
                withContext(Dispatchers.Main) {
                    sendShareData(channelData, shareData)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    getShareHelper()
                }
            } finally {
                withContext(Dispatchers.Main) {
                    getShareCallback()

                }
            }
        }
    }

    protected abstract fun getShareConfig(): ShareConfig

    protected abstract fun initShare(shareConfig: Any?)

    protected abstract fun getShareContext(): Any

    protected abstract fun getShareHelper(): ShareHelper

    protected abstract fun getShareCallback(): ShareCallback

    protected abstract fun buildShareData(channel: LogUploader, context: Any): IShareData

    protected abstract fun sendShareData(section: ShareChannelData, shareData: IShareData)

    companion object {
        // One list shared by all ShareKit subclasses and instances for the whole process.
        val shareList: MutableList<Any> = ArrayList()
    }
}
