/*
 * Checks how HttpDnsResolver answers from cached records by their age. setUp starts the services,
 * then clears the singleton so each test gets a new resolver with an empty cache. record dates a
 * DnsRecord ageMillis before the server clock's current time, so a record's age and TTL alone
 * decide whether getAddressByName returns it.
 */
package dns

import app.service.DPServiceProvider
import com.bramenia.android.common.util.TimeUtils
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpDnsResolverTest {

    private lateinit var resolver: HttpDnsResolver

    @Before
    fun setUp() {
        // As the application starts the services; the cache is read through the store service.
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        // Without this reset, getInstance would return the previous test's resolver and its cache
        // entries.
        HttpDnsResolver.instance = null
        resolver = HttpDnsResolver.getInstance()
    }

    private fun record(ageMillis: Long, ip: String, ttlMillis: Long) =
        HttpDnsResolver.DnsRecord(TimeUtils.serverMillis() - ageMillis, ip, ttlMillis)

    @Test
    fun aFreshCachedRecordAnswersTheHost() {
        resolver.cache["api.example"] = listOf(record(0, "10.1.2.3", 600_000))

        // An age of 0 against a 600,000 ms TTL is fresh, so the cached address is returned.
        assertEquals(listOf(InetAddress.getByName("10.1.2.3")), resolver.getAddressByName("api.example", false))
    }

    @Test
    fun aRecordPastItsFreshnessIsStillUsedUntilItsTtlEnds() {
        // 80% of the TTL gone: no longer fresh (75%), still valid.
        resolver.cache["api.example"] = listOf(record(8_000, "10.1.2.3", 10_000))
        assertEquals(listOf(InetAddress.getByName("10.1.2.3")), resolver.getAddressByName("api.example", false))

        // An age of 11,000 ms is past the 10,000 ms TTL, so no address is returned.
        resolver.cache["api.example"] = listOf(record(11_000, "10.1.2.3", 10_000))
        assertNull(resolver.getAddressByName("api.example", false))
    }
}
