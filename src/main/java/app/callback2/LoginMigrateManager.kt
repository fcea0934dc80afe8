/*
 * Keeps a process-wide sorted set of registered EventHandler callbacks, each wrapped in a
 * LoginMigrateTask with a float priority, and drives them through logout and login phases. Entries
 * sort by ascending priority, then by the wrapper's canonical class name, and each phase walks the
 * set either in that order or reversed. runLogoutMigrate runs the start, finish and cancel phases,
 * but only for a logged-in user. loginMigrate runs the warning, fail and message phases with the
 * phone number. Only PageCallback wrappers act on finish and fail, and registering a second
 * PageCallback throws.
 */
package app.callback2

import app.log2.AppLog
import com.vallenix.horizon.base.extensions.userInfoService
import java.util.TreeSet

object LoginMigrateManager {

    /**
     * Counts registered PageCallback instances and is never decremented, so at most one can ever
     * be registered.
     */
    private var registerCount = 0


    // 优先级相同但 tag 不同的项也会被保留
    private val migrateItems: TreeSet<PrioritizedCallback> =
        TreeSet<PrioritizedCallback> { o1: PrioritizedCallback, o2: PrioritizedCallback ->
            if (o1.priority() > o2.priority()) {
                1
            } else if (o1.priority() < o2.priority()) {
                -1
            } else if (o1.tag() != o2.tag()) {
                o1.tag().compareTo(o2.tag())
            } else {
                // Same priority and same class name compare equal, so TreeSet.add drops the later
                // registration.
                0
            }
        }

    fun runLogoutMigrate() {
        // With no logged-in user, no logout phase runs.
        if (!userInfoService.isUserLogin()) {
            return
        }
        // Each phase finishes for every entry before the next phase starts: all onStart calls,
        // then all onFinish calls, then all onCancel calls.
        beforeLogout()
        doLogout()
        afterLogout()
    }

    fun loginMigrate(phoneNum: String) {
        // The warning phase runs lowest priority first; the fail and message phases below run
        // highest first.
        migrateItems.forEach {
            it.onWarning(phoneNum)
        }
        migrateItems.toList().reversed().forEach { migrateTask ->
            migrateTask.onFail(phoneNum)
        }
        migrateItems.toList().reversed().forEach { migrateTask ->
            migrateTask.onMessage(phoneNum)
        }
    }

    fun beforeLogout() {
        migrateItems.forEach {
            it.onStart()
        }
    }

    fun doLogout() {
        // Highest priority first: entries at priorities 0 and 5 get onFinish for 5, then for 0.
        migrateItems.toList().reversed().forEach { migrateTask -> migrateTask.onFinish() }
    }

    fun afterLogout() {
        migrateItems.toList().reversed().forEach { migrateTask ->
            migrateTask.onCancel()
        }
    }

    fun register(iLoginMigrateWrapper: EventHandler): LoginMigrateManager {
        // Default priority 0 places this entry after negative priorities and before positive ones
        // in forward phases.
        return registerWithPriority(iLoginMigrateWrapper, 0f)
    }

    fun registerWithPriority(
        iLoginMigrateWrapper: EventHandler,
        taskPriorityLevel: Float
    ): LoginMigrateManager {
        // 只允许注册一个 PageCallback
        if (iLoginMigrateWrapper is PageCallback) {
            // Throws on the second PageCallback even when it uses a different priority or class.
            if (registerCount > 0) {
                throw RuntimeException("register IDoLoginMigrate twice error")
            }
            registerCount++
        }
        // If an entry with equal priority and class name is already present, this add does
        // nothing.
        migrateItems.add(
            LoginMigrateTask(
                iLoginMigrateWrapper,
                taskPriorityLevel
            )
        )
        return this
    }

    private class LoginMigrateTask(
        private val wrapper: EventHandler,
        private val priorityLevel: Float
    ) : PrioritizedCallback {
        override fun onStart() {
            AppLog.debug(
                "LoginMigrateManager",
                "${wrapper.javaClass.simpleName}: beforeLogoutMigrate"
            )
            wrapper.onStart()
        }

        override fun onFinish() {
            if (wrapper is PageCallback) {
                AppLog.debug(
                    "LoginMigrateManager",
                    "${wrapper.javaClass.simpleName}: doLogoutMigrate"
                )
                wrapper.onFinish()
            }
        }

        override fun onFail(phoneNum: String) {
            if (wrapper is PageCallback) {
                AppLog.debug(
                    "LoginMigrateManager",
                    "${wrapper.javaClass.simpleName}: doLoginMigrate"
                )
                wrapper.onFail(phoneNum)
            }
        }

        override fun onMessage(phoneNum: String) {
            AppLog.debug(
                "LoginMigrateManager",
                "${wrapper.javaClass.simpleName}: afterLoginMigrate"
            )
            wrapper.onMessage(phoneNum)
        }

        override fun onWarning(phoneNum: String) {
            AppLog.debug(
                "LoginMigrateManager",
                "${wrapper.javaClass.simpleName}: beforeLoginMigrate"
            )
            wrapper.onWarning(phoneNum)
        }

        override fun tag(): String {
            // Canonical name is null for anonymous and local classes, so all such wrappers share
            // the empty tag and collide at equal priority.
            return wrapper.javaClass.canonicalName ?: ""
        }

        override fun onCancel() {
            AppLog.debug(
                "LoginMigrateManager",
                "${wrapper.javaClass.simpleName}: afterLogoutMigrate"
            )
            wrapper.onCancel()
        }

        override fun priority(): Float {
            // The comparator calls this on every comparison, so each add and lookup logs several
            // times.
            AppLog.debug(
                "LoginMigrateManager",
                "${wrapper.javaClass.simpleName}: priority: $priorityLevel"
            )
            return priorityLevel
        }
    }
}
