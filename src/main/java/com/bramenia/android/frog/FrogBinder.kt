/*
 * Binder handed to bound clients. It ignores null arguments and routes reportEvent to
 * beginSession, reportLog to endSession, reportData to log and flush to Frog's flush.
 */
package com.bramenia.android.frog

import android.os.RemoteException
import com.bramenia.android.frog.model.FrogData

internal class FrogBinder : IFrogClient.Stub() {
    @Throws(RemoteException::class)
    override fun reportEvent(event: String?) {
        if (event == null) return
        Frog.beginSession(event)
    }

    override fun reportData(data: FrogData?) {
        if (data == null) return
        Frog.log(data)
    }

    @Throws(RemoteException::class)
    override fun reportLog(event: String?) {
        if (event == null) return
        Frog.endSession(event)
    }

    override fun flush() {
        Frog.flush()
    }
}
