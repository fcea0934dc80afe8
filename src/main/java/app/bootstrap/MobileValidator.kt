/*
 * Validates an 11-character mobile number and optionally toasts the first error found. checkMobile
 * and checkMobileWithToast both delegate to getMobileError, which returns a localized message or
 * null, and treat any non-empty message as failure.
 */
package app.bootstrap

import android.content.Context
import android.text.TextUtils
import com.vallenix.android.aries.dp.base.lib.utils.RegUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils

@Suppress("CheckResult")
abstract class MobileValidator {
    companion object {
        private val whitelistMobiles = listOf("99999999999")

        fun checkMobile(context: Context, mobile: String): Boolean {
            return checkMobileWithToast(context, mobile, true)
        }

        /**
         * 验证手机号是否合法
         */
        fun checkMobileWithToast(context: Context, mobile: String, showToast: Boolean): Boolean {
            val errorTip = getMobileError(context, mobile)
            if (!TextUtils.isEmpty(errorTip)) {
                if (showToast) {
                    ToastUtils.showToast(errorTip)
                }
                return false
            }
            return true
        }

        /**
         * 获取长度错误
         */
        private fun getLengthError(context: Context, mobile: String, length: Int, errorResId: Int): String? {
            return if (mobile.length != length) {
                context.getString(errorResId)
            } else {
                null
            }
        }

        /**
         * 获取手机号错误
         */
        fun getMobileError(context: Context, mobile: String): String? {
            // Checks run in order and stop at the first failure: empty input, then a length other
            // than 11, then the whitelist bypass, then RegUtils.isMobile. For example a
            // 10-character input gets tip_mobile_invalid without reaching the pattern check.
            if (TextUtils.isEmpty(mobile)) {
                return context.getString(com.vallenix.horizon.StringIds.tip_mobile_empty)
            }
            val errorTip = getLengthError(context, mobile, 11, com.vallenix.horizon.StringIds.tip_mobile_invalid)
            if (!TextUtils.isEmpty(errorTip)) {
                return errorTip
            }
            if (isWhitelistedMobile(mobile)) {
                return null
            }
            return if (!RegUtils.isMobile(mobile)) {
                context.getString(com.vallenix.horizon.StringIds.tip_mobile_invalid)
            } else {
                null
            }
        }

        private fun isWhitelistedMobile(mobile: String): Boolean {
            // The listed number passes only when AppConfig.isBaseUrlDefault is true; any 11-digit
            // string starting with 7, such as 70000000000, passes regardless and skips
            // RegUtils.isMobile.
            if (AppConfig.isBaseUrlDefault && whitelistMobiles.contains(mobile)) {
                return true
            }
            return Regex("^7[0-9]{10}$").matches(mobile)
        }
    }
}
