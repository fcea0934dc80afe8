/*
 * Builds one CommonState from caller values, Build fields and the app's manifest metadata, then
 * publishes it through two Observables, one for the whole state and one for the user id.
 * initialize must run before updateUserId or any read of currentState, observable or
 * userIdObservable, because those are lateinit. Later initialize calls replace the values
 * silently, while updateUserId copies the state with a new id and notifies observers of both.
 */
package app.state2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Houses getters for the generic common state
 * related to host app, common app info, and user info.
 */
object CommonStateHolder {

    private var initialized: Boolean = false
    lateinit var currentState: CommonState
    lateinit var observable: Observable<CommonState>
    lateinit var userIdObservable: Observable<Int>

    fun initialize(
        context: Context,
        userId: Int,
        deviceId: String,
        hostAppVersion: String,
        hostProductId: Int,
        extension: Map<*, *> = emptyMap<String, String>()
    ) {
        // A missing package or an absent buildId key yields an empty string instead of failing.
        val appHubBuildId: String = try {
            val app = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            app?.metaData?.getString("apphub:buildId") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        currentState = CommonState(
            userId = userId,
            deviceId = deviceId,
            hostProductId = hostProductId,
            osVersion = Build.VERSION.RELEASE,
            hostAppVersion = hostAppVersion,
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            extension = extension,
            appHubBuildId = appHubBuildId
        )
        if (initialized) {
            // Re-initialization replaces the values without notifying observers
            observable.setValueSilently(currentState)
            userIdObservable.setValueSilently(currentState.userId)
        } else {
            observable = Observable(currentState)
            userIdObservable = Observable(currentState.userId)
            initialized = true
        }
    }


    /**
     * Synchronized on the holder, so concurrent updates each copy the latest state; initialize is
     * not synchronized.
     */
    @Synchronized
    fun updateUserId(userId: Int) {
        currentState = currentState.copy(userId = userId)
        observable.setValue(currentState)
        userIdObservable.setValue(currentState.userId)
    }
}
