/*
 * parseLong trims surrounding spaces and returns 0 for text that is not a number and for null.
 */
package com.vallenix.horizon.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberParseUtilsTest {

    @Test
    fun deviceIdTextParsesOrFallsBackToZero() {
        assertEquals(8613800138000L, NumberParseUtils.parseLong(" 8613800138000 "))
        assertEquals(0L, NumberParseUtils.parseLong("a1b2"))
        assertEquals(0L, NumberParseUtils.parseLong(null))
    }
}
