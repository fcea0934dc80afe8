/*
 * Counts started activities to tell when the app as a whole moves to the foreground or to the
 * background, and logs each change and each activity start and stop. On the first start it sets
 * AppContext.readyState to false. If the privacy agreement is accepted and a user is logged in, it
 * also posts a user-active report on a background coroutine whose network errors are silently
 * dropped. On the last stop, readyState becomes true. Created and resumed activities are handed to
 * AriesRuntime as the current one.
 */
package com.vallenix.horizon.logic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.AppContext
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.getDPNetService
import com.vallenix.horizon.base.extensions.getUserInfoService
import com.vallenix.horizon.data.UserActiveData
import diagnostics.LifecycleLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.network.api.ApiServiceFactory

class GlobalActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    private val activityLifecycleCallback = LifecycleLogger()

    /**
     * The count goes up in onActivityStarted and down in onActivityStopped. Switching from A to B
     * starts B (count 2) before A stops (back to 1), so no background change is seen.
     */
    var startedActivityCount = 0
    /**
     * Never reset, so this instance enqueues the default register callback at most once.
     */
    var registered = false
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        //launched
        if (++startedActivityCount == 1) {
            AppContext.readyState.value = false
            activityLifecycleCallback.logAppEnterForeground()
            if (HorizonBasePrefStore.isPrivacyAgreementAccepted() && getUserInfoService().isUserLogin()) {
                MainScope().launch(
                    Dispatchers.Default + getDPNetService().getNetworkExceptionHandler(
                        enableExceptionToast = false
                    ) { _, _, _ ->
                    }
                ) {
                    ApiServiceFactory.createProfileApi().postUserActive(UserActiveData())
                }
            }
        }
        val name = activity.javaClass.name
        activityLifecycleCallback.logActivityStarted(name)


    }


    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AriesRuntime.setCurrentActivity(activity)
        // Route activities are skipped. The first other activity created after privacy acceptance
        // triggers registration.
        if (HorizonBasePrefStore.isPrivacyAgreementAccepted() && !AriesRuntime.isRouteActivity(activity) && !registered) {
            registered = true
            RegisterLogic.enqueueDefaultCallback()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        //terminate
        if (--startedActivityCount == 0) {
            AppContext.readyState.value = true
            activityLifecycleCallback.logAppEnterBackground()
        }
        val name = activity.javaClass.name
        activityLifecycleCallback.logActivityStopped(name)


    }

    override fun onActivityResumed(activity: Activity) {
        AriesRuntime.setCurrentActivity(activity)
    }
}
