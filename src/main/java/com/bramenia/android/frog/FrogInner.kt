/*
 * Routes FrogData log records either to a local Dispatcher that caches and uploads them, or, when
 * the process is not the main one, to the main process through a bound IFrogClient service.
 * onLogCreate and requestFlush only stamp records and queue events on an unlimited channel. One
 * coroutine on the IO dispatcher drains that channel in order, after initialization under the
 * mutex has finished. On the local path each record gets device fields, passes the interceptor
 * chain and becomes a proto before submission. The started flag, set at the end of setup and
 * cleared by dispose, gates the session calls.
 */
package com.bramenia.android.frog

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.usage.UsageTimeTracker
import com.bramenia.android.carp.IdGenerator
import com.bramenia.android.carp.SequenceIdGenerator
import com.bramenia.android.frog.cache.DataCacheFactory
import com.bramenia.android.frog.dispatch.Dispatcher
import com.bramenia.android.frog.model.DeviceInfo
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.persistence.StorageImpl
import com.bramenia.android.frog.upload.UploaderImpl
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.frog.utils.isMainProcess
import time.Clock
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The private constructor only stores settings. The public secondary constructor adds the listener
 * and launches setup, so every instance built from outside starts initializing at once.
 */
class FrogInner private constructor(
    private val application: Application,
    private val clock: Clock,
    private val appId: String,
    private val appToken: String,
    private val debugMode: Boolean,
    private val secure: Boolean,
    private val userIdProvider: (() -> Number)?,
    private val hostProductId: Int,
    private val channelName: String?,
    private val vendor: String?,
    private var deviceInfo: DeviceInfo,
    private val config: FrogConfig
) {
    /**
     * The two kinds of queued work, handled by handleActions strictly in arrival order.
     */
    sealed class Event {
        class DataEvent(val data: FrogData) : Event()
        object FlushEvent : Event()
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * With UNLIMITED capacity, trySend never suspends or drops a record for lack of room, so
     * producers on any thread return at once. Events queued before setup ends wait until
     * handleActions starts.
     */
    private val actions = Channel<Event>(Channel.UNLIMITED)
    /**
     * isMainProcess may return null, and null is treated as the main process, so dispatch then
     * happens locally.
     */
    private var dispatchLocally = application.isMainProcess() ?: true
    /**
     * Held by the setup block and by dispose, so teardown is serialized with setup.
     */
    private val mutex = Mutex()
    /**
     * Read without the mutex by isStarted, beginSession and endSession.
     */
    private val started = AtomicBoolean(false)

    /**
     * Assigned in initFrog, so onLogCreate must not run before setup or next() throws. The
     * dispatcher is assigned only on the local path.
     */
    private lateinit var seqIdGenerator: IdGenerator
    private lateinit var dispatcher: Dispatcher
    /**
     * Written by the ServiceConnection callbacks and read from the IO coroutine.
     */
    private var service: IFrogClient? = null
    private var serviceConnection: ServiceConnection? = null
    private var session: SessionTracker? = null
    private var interceptors: List<LogInterceptor> = emptyList()

    constructor(
        application: Application,
        clock: Clock,
        appId: String,
        appToken: String,
        debugMode: Boolean,
        secure: Boolean,
        userIdProvider: (() -> Number)?,
        hostProductId: Int,
        channelName: String?,
        vendor: String?,
        deviceInfo: DeviceInfo,
        config: FrogConfig,
        listener: FrogListener?,
        onStart: () -> Unit
    ) : this(
        application,
        clock,
        appId,
        appToken,
        debugMode,
        secure,
        userIdProvider,
        hostProductId,
        channelName,
        vendor,
        deviceInfo,
        config
    ) {
        // A null listener gives an empty list, so preCreateLog does nothing and intercept returns
        // data unchanged.
        interceptors = listOfNotNull(listener)

        // 初始化完成后才开始消费事件队列
        scope.launch {
            // handleActions runs outside the lock because its loop only ends if the channel
            // closes. Holding the mutex through it would block dispose forever.
            mutex.withLock {
                initFrog()
                onStart()
            }
            handleActions()
        }
    }

    /**
     * On the remote path this suspends until the service connects. If the binding is cancelled,
     * started stays false, and neither onStart nor the event loop runs.
     */
    private suspend fun initFrog() {
        seqIdGenerator = SequenceIdGenerator()
        if (dispatchLocally) {
            dispatcher = createDispatcher(clock, appId, appToken, debugMode, config)
            session = SessionTracker(config.sessionLimit)
            session?.beginSession("Frog")
            UsageTimeTracker.start(application, hostProductId, channelName)
        } else {
            bindFrogService(application)
        }
        started.set(true)
    }

    /**
     * Returns before teardown happens, because the work runs later under the mutex. started is
     * cleared first so session calls are refused.
     */
    fun dispose() {
        scope.launch {
            mutex.withLock {
                started.set(false)
                if (dispatchLocally) {
                    UsageTimeTracker.stop(application)
                    deviceInfo.unregisterObservers()
                    dispatcher.cancelTimer()
                } else {
                    unbindFrogService(application)
                }
            }
        }
    }

    fun isStarted(): Boolean {
        return started.get()
    }

    /**
     * Runs every listener synchronously on the caller's thread, while process runs later on the IO
     * coroutine.
     */
    fun preCreateLog(data: FrogData) {
        interceptors.forEach { i ->
            i.preCreateLog(data)
        }
    }

    /**
     * Timestamp and seqId are taken on the caller's thread at creation time, not when the record
     * is later sent.
     */
    fun onLogCreate(data: FrogData) {
        data.timestamp = clock.now()
        data.seqId = seqIdGenerator.next()
        actions.trySend(Event.DataEvent(data))
    }

    /**
     * Called only on the local path, so records forwarded to the main process leave here without
     * these fields.
     */
    private fun fillDeviceData(data: FrogData) {
        data.platformType = deviceInfo.platformType
        data.yfdU = deviceInfo.deviceId
        // The provider's Number is narrowed with toInt, so a Long of 4294967297 becomes 1. With no
        // provider the value is 0.
        data.userId = userIdProvider?.invoke()?.toInt() ?: 0
        data.model = deviceInfo.model
        data.manufacturer = deviceInfo.manufacturer
        data.vendor = vendor
        data.operator = deviceInfo.simOperator
        data.osType = deviceInfo.osType
        data.osVersion = deviceInfo.osVersion
        data.screenSize = deviceInfo.screenDimen.diagonalLengthInInch
        data.screenWidth = deviceInfo.screenDimen.widthInPixel
        data.screenHeight = deviceInfo.screenDimen.heightInPixel
        data.imei = deviceInfo.imei
        data.language = deviceInfo.language
        data.net = deviceInfo.net
        data.hostProductId = hostProductId
        // The session snapshot is taken when the record is sent, not when onLogCreate stamped it.
        data.sessionId = session?.sessionsSnapshot
        data.originUserId = null
        data.primaryUserId = null
        data.oaid = deviceInfo.oaid
        data.yfdS = deviceInfo.androidId
    }

    private suspend fun handleActions() {
        for (action in actions) {
            when (action) {
                is Event.DataEvent -> sendData(action.data)
                // A flush is queued behind earlier data events, so records sent before it already
                // reach the dispatcher when the upload is requested.
                Event.FlushEvent -> flushDispatcher()
            }
        }
    }

    private fun flushDispatcher() {
        // On the remote path a null service makes the flush a silent no-op.
        if (dispatchLocally) {
            dispatcher.requestCacheUpload()
        } else {
            service?.let {
                try {
                    it.flush()
                } catch (e: RemoteException) {
                    FrogDebugLogger.warning("Flush failed! FrogService in main process is not reachable.")
                }
            }
        }
    }

    private fun sendData(data: FrogData) {
        if (dispatchLocally) {
            FrogDebugLogger.info("Send data to dispatcher.") {
                appendFrog(data)
            }
            sendDataToDispatcher(data)
            // In debug mode no per-record upload is forced, even when immediate upload is enabled.
            // Frog.isUploadImmediately is re-read for every record.
            if (!debugMode && Frog.isUploadImmediately()) {
                dispatcher.requestCacheUpload()
            }
        } else {
            FrogDebugLogger.info("Send data to main process.") {
                appendFrog(data)
            }
            service?.let {
                try {
                    it.reportData(data)
                } catch (e: RemoteException) {
                    FrogDebugLogger.warning("Log failed! FrogService in main process is not reachable.")
                }
            } ?: FrogDebugLogger.error("Log failed! Can not connect FrogService in main process") {
                appendFrog(data)
            }
        }
    }

    private fun sendDataToDispatcher(data: FrogData) {
        // Device fields are filled before interception so interceptors can read or change them. A
        // null result drops the record before proto conversion.
        fillDeviceData(data)
        if (intercept(data) == null) {
            FrogDebugLogger.info("Data is dropped according to interceptor logic") {
                appendFrog(data)
            }
            return
        }
        val n = data.toFrogProto()
        dispatcher.submitData(n)
    }

    private suspend fun bindFrogService(application: Application) {
        suspendCancellableCoroutine<Unit> { cont ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    service = IFrogClient.Stub.asInterface(binder)
                    // The guard avoids resuming a continuation that was already resumed or
                    // cancelled, for example on a later reconnect, which would throw.
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    service = null
                    // After a successful connect this cancel has no effect, and only service is
                    // cleared. Before a connect it cancels the setup coroutine.
                    cont.cancel()
                }
            }
            // Kept so unbindFrogService passes the same connection object to unbindService.
            serviceConnection = connection
            val intent = Intent(application, FrogService::class.java)
            application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Returns null and skips unbinding when no connection was ever created.
     */
    private fun unbindFrogService(application: Application): Unit? {
        return serviceConnection?.let {
            application.unbindService(it)
        }
    }

    /**
     * Each interceptor receives the previous one's output. With [A, B], if A returns null, B is
     * never called and the result is null.
     */
    private fun intercept(data: FrogData): FrogData? {
        var n: FrogData? = data
        interceptors.forEach { i ->
            if (n == null) {
                // return@forEach only skips this element, so the remaining iterations also see
                // null and skip.
                return@forEach
            }
            n = i.process(n!!)
        }
        return n
    }

    fun requestFlush() {
        FrogDebugLogger.info("Flush.")
        actions.trySend(Event.FlushEvent)
    }

    /**
     * Runs on the caller's thread rather than through the queue, so it can overtake records still
     * waiting in the channel. On the remote path a RemoteException reaches the caller, unlike in
     * sendData.
     */
    @Throws(RemoteException::class)
    fun beginSession(sessionName: String) {
        if (!started.get()) {
            FrogDebugLogger.warning("Begin session failed! Frog has not initialized.")
            return
        }
        if (dispatchLocally) {
            session?.beginSession(sessionName)
        } else {
            service?.reportEvent(sessionName)
        }
    }

    @Throws(RemoteException::class)
    fun endSession(sessionName: String) {
        if (!started.get()) {
            FrogDebugLogger.warning("End session failed! Frog has not initialized.")
            return
        }
        if (dispatchLocally) {
            session?.endSession(sessionName)
        } else {
            service?.reportLog(sessionName)
        }
    }

    /**
     * debugMode selects the stat URL, the cache, the storage and the compact upload format. secure
     * is passed through as compatible.
     */
    private fun createDispatcher(
        clock: Clock,
        appId: String,
        appToken: String,
        debugMode: Boolean,
        config: FrogConfig
    ): Dispatcher {
        return Dispatcher(
            cache = DataCacheFactory.createCache(application, debugMode, config),
            uploader = UploaderImpl(
                serviceUrl = FrogUrl(config.frogHost).getStatUrl(debugMode),
                compatible = secure,
                appId = appId,
                appToken = appToken,
                clock = clock,
                compactFormat = debugMode,
                config = config
            ),
            storage = StorageImpl(application, clock, debugMode),
            config = config
        )
    }

    companion object
}
