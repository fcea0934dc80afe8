/*
 * Wraps a PageInfo and forwards extra and log to it, returning itself so calls can be chained.
 * logClick and logEvent join their values with slashes under a fixed prefix and log only when no
 * value is blank per KeyValidator.
 */
package app.bridge2

import logging.PageInfo
import lb.KeyValidator

class ValidatingLogger(private val loggerImpl: PageInfo) : PageInfo {
    override fun extra(key: String?, value: Any?): ValidatingLogger {
        return apply { loggerImpl.extra(key, value) }
    }

    fun logClick(vararg values: String): ValidatingLogger {
        if (isNoneBlank(*values)) {
            // For "home", "banner" this logs "/click/home/banner"; an empty vararg passes the
            // check and logs "/click/".
            log("/click/${values.joinToString("/")}")
        }
        return this
    }

    fun logEvent(vararg values: String): ValidatingLogger {
        if (isNoneBlank(*values)) {
            log("/event/${values.joinToString("/")}")
        }
        return this
    }

    override fun log(eventName: String?): ValidatingLogger {
        return apply { loggerImpl.log(eventName) }
    }

    fun isNoneBlank(vararg values: String): Boolean = values.none { KeyValidator.isBlank(it) }
}
