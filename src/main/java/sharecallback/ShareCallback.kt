/*
 * Receives a share's outcome as success, cancel, or an error carrying a ShareError.
 */
package sharecallback

/**
 * Told how a share ended.
 */
interface ShareCallback {
    fun onSuccess()

    fun onCancel()

    fun onError(error: ShareError)
}
