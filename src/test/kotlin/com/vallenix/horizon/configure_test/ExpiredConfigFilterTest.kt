/*
 * Checks filterActiveConfigs with dates relative to today. A config whose expireTime was yesterday
 * is dropped and one expiring today is kept. A config with no expiry, or with a value that does
 * not parse as a plain date, also stays, and the input order is kept.
 */
package com.vallenix.horizon.configure_test

import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpiredConfigFilterTest {

    @Test
    fun expiredConfigsDropOutAndTheRestStay() {
        val today = LocalDate.now()
        val configs = listOf(
            QuickEnvConfigItem("expired", expireTime = today.minusDays(1).toString()),
            QuickEnvConfigItem("last-day", expireTime = today.toString()),
            QuickEnvConfigItem("no-expiry"),
            QuickEnvConfigItem("unparsable", expireTime = "$today 12:00")
        )

        val titles = configs.filterActiveConfigs().map { it.title }

        assertEquals(listOf("last-day", "no-expiry", "unparsable"), titles)
    }
}
