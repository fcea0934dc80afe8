/*
 * Wraps an untyped SDK response; toString prints it inside ShareError(...).
 */
package sharecallback

/**
 * Why a share failed: the share SDK's own answer (WeChat's BaseResp, QQ's UiError) as it came.
 */
class ShareError(val cause: Any?) {
    override fun toString(): String = "ShareError($cause)"
}
