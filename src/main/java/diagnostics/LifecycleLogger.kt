/*
 * Records activity start/stop and app foreground/background transitions through cLogger. Each
 * entry is tagged with type activityLifeCycle or appLifeCycle, plus the class name for activities,
 * and uses the lifecycle callback name as the event.
 */
package diagnostics

import com.vallenix.horizon.base.extensions.cLogger

/**
 * 生命周期日志记录
 */
class LifecycleLogger {

    fun logActivityStarted(activityClassName: String) {
        cLogger.extra("type", "activityLifeCycle")
            .extra("activityClassName", activityClassName)
            .log("onActivityStarted")
    }

    fun logActivityStopped(activityClassName: String) {
        cLogger.extra("type", "activityLifeCycle")
            .extra("activityClassName", activityClassName)
            .log("onActivityStopped")
    }

    fun logAppEnterBackground() {
        cLogger.extra("type", "appLifeCycle").log("onAppEnterBackground")
    }

    fun logAppEnterForeground() {
        cLogger.extra("type", "appLifeCycle").log("onAppEnterForeground")
    }
}
