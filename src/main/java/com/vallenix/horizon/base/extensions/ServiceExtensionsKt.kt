/*
 * Locates service implementations by interface: each getter looks up an implementation class name
 * keyed by the interface's canonical name, builds it by reflection with a no-argument constructor
 * and calls its init method with the application context. Most getters cache the built object in
 * DPServiceProvider's shared instance map, so later calls and the property forms return the same
 * object. getAudioPlayer and getCLogger skip the cache and build a new object on every call. When
 * a getter must build an object and finds no class name, it throws DPServiceException.
 */
@file:JvmName("ServiceExtensionsKt")

package com.vallenix.horizon.base.extensions

import android.app.Application
import android.content.Context
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.audioplayer.IAudioPlayer
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.log.IAppLog
import com.vallenix.horizon.base.luban.ILuban
import com.vallenix.horizon.base.service.IHostInfo
import com.vallenix.horizon.base.service.ILiveInfo
import app.service.DPServiceProvider

/**
 * Each getter below passes this application's applicationContext to the service's init, so
 * DPServiceProvider must already hold the application.
 */
fun getApplication(): Application {
    return DPServiceProvider.application
}

// Property forms of the getters below, read as properties by their callers
val application: Application
    /**
     * JvmName is needed because the default JVM getter name getApplication() would clash with the
     * function above; each property also calls its getter on every read, so each read of cLogger
     * builds a new logger.
     */
    @JvmName("application") get() = getApplication()

val appInfoService: IAppInfoService
    @JvmName("appInfoService") get() = getAppInfoService()

val userInfoService: IUserInfoService
    @JvmName("userInfoService") get() = getUserInfoService()

val cLogger: CLogger
    @JvmName("cLogger") get() = getCLogger()

val hostInfo: IHostInfo
    @JvmName("hostInfo") get() = getHostInfo()

val liveInfo: ILiveInfo
    @JvmName("liveInfo") get() = getLiveInfo()

val luban: ILuban
    @JvmName("luban") get() = getLuban()

val dpNetService: IDPNetService
    @JvmName("dpNetService") get() = getDPNetService()

// Creates a new, uncached service instance on every call
fun getAudioPlayer(): IAudioPlayer {
    // Nothing is stored, so each caller owns the returned player, and two calls give two separate
    // players.
    val context: Context = getApplication()
    // The key is the interface's fully qualified name, and the class-name map must use exactly
    // that spelling.
    val key = IAudioPlayer::class.java.canonicalName!!.toString()
    // A missing entry ends here with DPServiceException, before any reflection runs.
    val className = DPServiceProvider.getServiceClassNames()[key]
        ?: throw DPServiceException("not found ${IAudioPlayer::class.java} impl class is null")
    // Class.forName throws ClassNotFoundException if the mapped name cannot be loaded, and
    // newInstance needs an accessible no-argument constructor.
    val clazz = Class.forName(className)
    val instance = clazz.newInstance()
    // init is found as a public method taking one Context and receives the application context
    // rather than a shorter-lived one; an exception thrown inside init reaches the caller wrapped
    // in InvocationTargetException, and the cast fails with ClassCastException if the class does
    // not implement IDPService.
    clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
    return instance as IAudioPlayer
}

// Returns the cached service instance, creating it once under lock
fun getLuban(): ILuban {
    val context: Context = getApplication()
    val key = ILuban::class.java.canonicalName!!.toString()
    // The unlocked check lets every call after the first return without taking the lock.
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            // Checked again under the lock because another thread may have created and stored the
            // instance while this one waited; without it, init would run twice and the first
            // object would be overwritten.
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${ILuban::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                // Stored only after init returns, so an exception from construction or init leaves
                // the key empty, and the next call tries again.
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    // The cast fails with ClassCastException if the stored object does not implement ILuban.
    return DPServiceProvider.getServiceInstances()[key] as ILuban
}

/**
 * isSpecialPhoneNumber reads this on every check; after the first call no reflection runs.
 */
fun getAppInfoService(): IAppInfoService {
    val context: Context = getApplication()
    val key = IAppInfoService::class.java.canonicalName!!.toString()
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${IAppInfoService::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    return DPServiceProvider.getServiceInstances()[key] as IAppInfoService
}

/**
 * Not cached: each call reflects, constructs and initialises a new logger.
 */
fun getCLogger(): CLogger {
    val context: Context = getApplication()
    val key = CLogger::class.java.canonicalName!!.toString()
    val className = DPServiceProvider.getServiceClassNames()[key]
        ?: throw DPServiceException("not found ${CLogger::class.java} impl class is null")
    val clazz = Class.forName(className)
    val instance = clazz.newInstance()
    clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
    return instance as CLogger
}

/**
 * Same pattern as getLuban, and the same map serves as the lock for every cached getter, so
 * creating one service briefly blocks the creation of any other.
 */
fun getHostInfo(): IHostInfo {
    val context: Context = getApplication()
    val key = IHostInfo::class.java.canonicalName!!.toString()
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${IHostInfo::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    return DPServiceProvider.getServiceInstances()[key] as IHostInfo
}

fun getLiveInfo(): ILiveInfo {
    val context: Context = getApplication()
    val key = ILiveInfo::class.java.canonicalName!!.toString()
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${ILiveInfo::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    return DPServiceProvider.getServiceInstances()[key] as ILiveInfo
}

/**
 * This getter has no property form above, so callers use the function directly.
 */
fun getAppLog(): IAppLog {
    val context: Context = getApplication()
    val key = IAppLog::class.java.canonicalName!!.toString()
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${IAppLog::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    return DPServiceProvider.getServiceInstances()[key] as IAppLog
}

fun getDPNetService(): IDPNetService {
    val context: Context = getApplication()
    val key = IDPNetService::class.java.canonicalName!!.toString()
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    return DPServiceProvider.getServiceInstances()[key] as IDPNetService
}

/**
 * Each interface has its own key, so each cached service gets its own map entry and is created at
 * most once after a successful init.
 */
fun getUserInfoService(): IUserInfoService {
    val context: Context = getApplication()
    val key = IUserInfoService::class.java.canonicalName!!.toString()
    if (DPServiceProvider.getServiceInstances()[key] == null) {
        synchronized(DPServiceProvider.getServiceInstances()) {
            if (DPServiceProvider.getServiceInstances()[key] == null) {
                val className = DPServiceProvider.getServiceClassNames()[key]
                    ?: throw DPServiceException("not found ${IUserInfoService::class.java} impl class is null")
                val clazz = Class.forName(className)
                val instance = clazz.newInstance()
                clazz.getMethod("init", Context::class.java).invoke(instance as IDPService, context.applicationContext)
                DPServiceProvider.getServiceInstances()[key] = instance
            }
        }
    }
    return DPServiceProvider.getServiceInstances()[key] as IUserInfoService
}

/**
 * Installs a state listener that calls start() as soon as the player reports it is prepared, so
 * playback begins without a separate start call; the start, error and completion events do
 * nothing.
 */
fun IAudioPlayer.autoStartOnPrepared() {
    setOnPlayerStateListener(object : IAudioPlayer.PlayerStateListener{
        override fun onPrepared() {
            start()
        }

        override fun onStart() {

        }

        override fun onError() {

        }

        override fun onComplete() {

        }
    })
}
