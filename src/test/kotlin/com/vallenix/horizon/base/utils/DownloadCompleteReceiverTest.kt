/*
 * Sends download-complete broadcasts through the application and checks that only the one whose
 * EXTRA_DOWNLOAD_ID matches a task in DownloadTaskManager reaches that task's listener. The
 * receiver is not registered by the test, so the broadcasts go through the application context.
 * The main looper is idled after sending so they are delivered before the checks.
 */
package com.vallenix.horizon.base.utils

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import download.DownloadTaskManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadCompleteReceiverTest {

    @Test
    fun onlyTheCompletionOfAKnownDownloadReachesItsListener() {
        val app = RuntimeEnvironment.getApplication()
        // the app registered the receiver at its start (AppContext.initReceivers)
        val completed = mutableListOf<DownloadTaskManager.Task>()
        val task = object : DownloadTaskManager.Task {
            override fun listener() = object : DownloadTaskManager.Listener {
                override fun onComplete(task: DownloadTaskManager.Task) {
                    completed += task
                }
            }
        }
        // The task is registered under id 41, which the later broadcasts either match or miss.
        DownloadTaskManager.addTask(41L, task)

        // Id 42 has no task, so no listener is called.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L))
        // This broadcast has no id extra at all, and it reaches no listener either.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, completed.size)

        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 41L))
        shadowOf(Looper.getMainLooper()).idle()
        // The listener gets the registered task itself, once.
        assertEquals(listOf(task), completed)
    }
}
