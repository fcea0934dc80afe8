/*
 * Built by Builder, which appends the system link after the caller's interceptors. request skips
 * everything when all permissions are already held; otherwise it wraps both callbacks in a Request
 * and walks a Chain from index 0, each link getting a chain that points at the next.
 */
package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.vallenix.permission.android.leo.permission.SystemPermissionInterceptor

/**
 * A runtime permission request run through its interceptors in the order they were added; the last
 * link, [SystemPermissionInterceptor], asks the system and answers the request's callbacks.
 */
class PermissionManager private constructor(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val interceptors: List<PermissionInterceptor>,
) {

    class Request(private val permissions: Array<String>) {
        private var onGranted: (() -> Unit)? = null
        /**
         * Set by request to a wrapper that sorts the result into onGranted or onDenied.
         */
        private var onResult: ((Map<String, Boolean>) -> Unit)? = null

        fun permissions(): Array<String> = permissions

        fun onGranted(): (() -> Unit)? = onGranted

        fun setOnGranted(callback: (() -> Unit)?) {
            onGranted = callback
        }

        /** Called with each permission's grant when not all were granted. */
        fun onResult(): ((Map<String, Boolean>) -> Unit)? = onResult

        fun setOnResult(callback: ((Map<String, Boolean>) -> Unit)?) {
            onResult = callback
        }
    }

    class Chain internal constructor(
        private val request: Request,
        private val interceptors: List<PermissionInterceptor>,
        private val index: Int,
    ) {
        fun request(): Request = request

        /**
         * With added interceptors A and B, the list is A, B, system. proceed at 0 runs A, A's
         * proceed runs B, and B's runs the system link, whose own proceed does nothing.
         */
        fun proceed() {
            if (index < interceptors.size) {
                interceptors[index].intercept(Chain(request, interceptors, index + 1))
            }
        }
    }

    class Builder {
        private var activity: Activity? = null
        private var permissions: Array<String> = emptyArray()
        private val interceptors = ArrayList<PermissionInterceptor>()

        fun activity(activity: Activity) = apply { this.activity = activity }

        fun permissions(permissions: Array<String>) = apply { this.permissions = permissions }

        fun interceptor(interceptor: PermissionInterceptor) = apply { interceptors += interceptor }

        fun build(): PermissionManager {
            // Without an activity, build throws IllegalArgumentException; permissions default to
            // empty.
            val activity = requireNotNull(activity) { "activity is required" }
            // The plus makes a new list, so builder calls after build do not reach this manager.
            return PermissionManager(activity, permissions, interceptors + SystemPermissionInterceptor(activity))
        }
    }

    /**
     * Asks for the permissions. When all are already granted, [onGranted] runs at once; otherwise
     * the interceptors run, and a denial reaches [onDenied] with the denied permissions' names.
     */
    fun request(onGranted: (() -> Unit)?, onDenied: ((String?) -> Unit)?) {
        // This is also true for an empty permission list, so onGranted then runs with nothing
        // asked.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.invoke()
            return
        }
        val request = Request(permissions)
        request.setOnGranted(onGranted)
        request.setOnResult { result ->
            val denied = result.filterValues { !it }.keys
            // Example: {a=false, b=false, c=true} gives onDenied("a,b"), while a map with no false
            // entry calls onGranted.
            if (denied.isEmpty()) onGranted?.invoke() else onDenied?.invoke(denied.joinToString(","))
        }
        Chain(request, interceptors, 0).proceed()
    }

    /**
     * Same as request, under a second name.
     */
    fun onResult(onGranted: (() -> Unit)?, onDenied: ((String?) -> Unit)?) = request(onGranted, onDenied)
}
