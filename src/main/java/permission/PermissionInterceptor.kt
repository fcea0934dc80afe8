/*
 * An interceptor that neither proceeds nor answers leaves the request's callbacks uncalled.
 */
package permission

/**
 * One link of a permission request: does its part, then calls [PermissionManager.Chain.proceed] to
 * hand the request on, or answers the request's callbacks itself and stops there.
 */
interface PermissionInterceptor {
    fun intercept(chain: PermissionManager.Chain)
}
