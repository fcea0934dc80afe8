/*
 * Passes the system download-complete broadcast to the listener of the matching
 * DownloadTaskManager task. The register helper creates an instance, registers it and returns it
 * for later unregistering.
 */
package com.vallenix.horizon.base.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import download.DownloadTaskManager

class DownloadCompleteReceiver : BroadcastReceiver() {
  
  override fun onReceive(context: Context, intent: Intent) {
    // Falls back to -1 when the broadcast has no download id.
    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
    val task = DownloadTaskManager.findTask(downloadId)
    // Other actions, and ids with no matching task, are ignored.
    if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && task != null) {
      task.listener().onComplete(task)
    }
  }
  
  companion object {
    fun register(context: Context): DownloadCompleteReceiver {
      val intentFilter = IntentFilter().also {
        it.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
      }
      val downloadCompleteReceiver = DownloadCompleteReceiver()
      context.registerReceiver(downloadCompleteReceiver, intentFilter)
      return downloadCompleteReceiver
    }
  }
  
}
