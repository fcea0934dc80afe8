/*
 * Builds the carp pipeline once, under the CarpLogBuffer mutex: cache, uploader, persister, id
 * generator and dispatcher. The started flag is set only after the dispatcher is stored.
 */
package com.bramenia.android.carp

import android.content.Context
import app.carp.cache.CarpCacheFactory
import app.state2.CommonState
import app.state2.Observable
import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.upload.CarpUploader
import com.bramenia.android.carp.utils.CarpLogger
import com.bramenia.android.carp.utils.RequestCommonParams
import kotlinx.coroutines.sync.withLock

suspend fun initCarp(context: Context, isOnline: Boolean, observable: Observable<CommonState>) {
    CarpLogBuffer.getMutex().withLock {
        // A repeat call logs an error and returns without rebuilding anything. The mutex stops two
        // concurrent calls from both passing this check.
        if (CarpLogBuffer.isStarted().get()) {
            CarpLogger.logError("Carp had already initialized!")
            return
        }
        CarpLogBuffer.onReady(null)
        val carpCache = CarpCacheFactory.create(
            context,
            isOnline,
            getConfig().bufferCapacity,
        )
        val requestCommonParams = RequestCommonParams(observable, "2.0.0")
        // With no listeners the default CarpHost is used. Otherwise the listeners become online
        // hosts or test hosts, depending on isOnline.
        val carpHost = if (CarpLogBuffer.getListeners().isEmpty()) {
            CarpHost()
        } else if (isOnline) {
            CarpHost(onlineHosts = CarpLogBuffer.getListeners())
        } else {
            CarpHost(testHosts = CarpLogBuffer.getListeners())
        }
        val carpUploader = CarpUploader(carpHost.getServiceUrl(context, isOnline, requestCommonParams))
        val carpPersister = CarpPersister(context, isOnline)
        val seqIdGenerator = (carpCache as? IdGenerator) ?: SequenceIdGenerator()
        CarpLogBuffer.setSeqIdGenerator(seqIdGenerator)
        val carpDispatcher = CarpDispatcher(carpCache, carpUploader, carpPersister, observable, getConfig())
        CarpLogBuffer.setDispatcher(carpDispatcher)
        CarpLogBuffer.isStarted().set(true)
    }
}
