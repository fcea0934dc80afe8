/*
 * A strategy that passes every result through unchanged, whatever its type.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import java.lang.reflect.Type

class CheckNothingStrategy : CheckNetworkResultStrategy {
    override fun <T> check(result: T?, type: Type?): T? {
        return result
    }
}
