/*
 * Tests the HTTP DNS client against a MockWebServer whose answers are hex-encoded DES/ECB cipher
 * text. crypt and answer use the same transformation and key as config(), so the test can build
 * answers and decrypt the hostname the client sends. setUp clears HttpDnsLogic's static "me" field
 * and installs providers for the app context and for a delegate that always returns this test's
 * config and listener. The tests cover a first lookup that falls back to the system Dns while the
 * HTTP answer is cached, answer parsing, error reporting, cache freshness with disk reload, and
 * failure when nothing is cached.
 */
package com.zensazo.android.common.network.dns

import android.app.Application
import android.content.Context
import appcontext.AppContextHolder
import com.zensazo.android.common.network.dns.api.DnsApi
import com.zensazo.android.common.network.dns.cache.CacheEntity
import com.zensazo.android.common.network.dns.cache.DnsCache
import com.zensazo.android.common.util.HexUtils
import httpdns.DnsDelegateHolder
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Dns
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpDnsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Error messages reported to the listener, kept in arrival order for the assertions below.
     */
    private val errors = mutableListOf<String>()
    private val listener = object : HttpDnsEventListener.DefaultHttpDnsEventListener() {
        override fun httpDnsError(hostname: String, errorMessage: String, throwable: Throwable?) {
            errors += errorMessage
        }
    }

    /**
     * The query template's first %s receives the encrypted hostname and the second the id "42",
     * which the request assertions check.
     */
    private fun config() = DnsConfig(
        server.url("/d").toString() + "?dn=%s&id=%s&ttl=1",
        "42",
        "8bytekey",
        "DES",
        "DES/ECB/PKCS5Padding",
        DiskCacheConfig(diskCacheEnabled = true)
    )

    /**
     * One helper for both directions: the mode argument chooses encryption or decryption with the
     * same key and transformation as config().
     */
    private fun crypt(mode: Int, data: ByteArray): ByteArray =
        Cipher.getInstance("DES/ECB/PKCS5Padding").run {
            init(mode, SecretKeySpec("8bytekey".toByteArray(), "DES"))
            doFinal(data)
        }

    private fun answer(text: String) =
        MockResponse().setBody(HexUtils.encodeHex(crypt(Cipher.ENCRYPT_MODE, text.toByteArray())))

    @Before
    fun setUp() {
        server.start()
        // HttpDnsLogic keeps the delegate it first found; each test starts without one.
        HttpDnsLogic::class.java.getDeclaredField("me").apply { isAccessible = true }.set(null, null)
        // As NetworkInitializer sets them at start.
        AppContextHolder.setProvider(object : AppContextHolder.Provider() {
            override fun getContext(): Context = app
        })
        DnsDelegateHolder.setProvider(object : DnsDelegateHolder.Provider() {
            override fun getDnsDelegate(): DnsDelegate = object : DnsDelegate() {
                override fun getContext(): Context = app
                override fun isDnsSwitchOn() = true
                // config() is evaluated on every call, but always builds the same URL for this
                // test's server.
                override fun getDnsConfig() = config()
                override fun getDnsEventListener(): HttpDnsEventListener = listener
            }
        })
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun missFallsBackToSystemDnsThenServesTheHttpDnsAnswer() {
        // An answer is a ;-separated list of "ip,ttl" entries.
        server.enqueue(answer("10.1.2.3,300;10.1.2.4,300"))
        val systemAsked = mutableListOf<String>()
        // Records every hostname the system Dns is asked for, and always returns loopback.
        val dns = HttpDns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {
                systemAsked += hostname
                return listOf(InetAddress.getByName("127.0.0.1"))
            }
        })

        // With an empty cache, the first lookup is answered by the system Dns, while the HTTP DNS
        // request goes out in the background.
        assertEquals("127.0.0.1", dns.lookup("api.lessons.example").single().hostAddress)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The dn parameter is hex cipher text; decrypting it must give back the requested
        // hostname.
        val sentHost = String(crypt(Cipher.DECRYPT_MODE, HexUtils.decodeHex(request.requestUrl!!.queryParameter("dn")!!.toCharArray())))
        assertEquals("api.lessons.example", sentHost)
        assertEquals("42", request.requestUrl!!.queryParameter("id"))

        var addresses: List<InetAddress> = emptyList()
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 s until a lookup returns something other than loopback, that is, until
        // the HTTP answer is in the cache.
        while (System.currentTimeMillis() < deadline) {
            addresses = dns.lookup("api.lessons.example")
            if (addresses.single().hostAddress != "127.0.0.1") break
            Thread.sleep(20)
        }
        assertTrue(addresses.single().hostAddress in setOf("10.1.2.3", "10.1.2.4"))
        systemAsked.clear()
        dns.lookup("api.lessons.example")
        // Once the entry is cached, the system Dns must not be asked again.
        assertEquals(emptyList<String>(), systemAsked)
    }

    @Test
    fun answerEntriesWithBadAddressesAreDroppedAndTtlIsInSeconds() {
        server.enqueue(answer("10.0.0.1,120;not-an-ip,30;10.0.0.2"))
        val entries = DnsApi(listener, config()).hostname2Ips("a.example")
        assertEquals(listOf("10.0.0.1", "10.0.0.2"), entries.map { it.addressList!!.single().hostAddress })
        assertEquals(listOf(120_000L, 600_000L), entries.map { it.ttl })
    }

    @Test
    fun undecryptableAnswerIsReportedAndGivesNothing() {
        // A body that cannot be decoded and decrypted gives an empty list and a single
        // "requestException" report.
        server.enqueue(MockResponse().setBody("zz"))
        assertTrue(DnsApi(listener, config()).hostname2Ips("b.example").isEmpty())
        assertEquals(listOf("requestException"), errors)
    }

    @Test
    fun cacheKeepsFreshEntriesAndReloadsFromDisk() {
        val cache = DnsCache(app, DiskCacheConfig())
        val now = System.currentTimeMillis()
        // Ages against a 100,000 ms TTL: 0 ms, 80,000 ms (80% used) and 200,000 ms (expired).
        val fresh = CacheEntity("10.0.0.1", now, 100_000)
        val pastRefresh = CacheEntity("10.0.0.2", now - 80_000, 100_000)
        val expired = CacheEntity("10.0.0.3", now - 200_000, 100_000)
        cache.add("c.example", listOf(fresh, pastRefresh, expired))

        val valid = cache.getValidCache("c.example")
        // The expired entry is left out of the valid list, and the entry with 80% of its TTL used
        // is valid but not long enough.
        assertEquals(listOf(fresh, pastRefresh), valid)
        assertEquals(listOf(fresh), cache.getLongEnoughCache(valid))

        // A new cache reads all three entries back from disk, including the expired one.
        val reloaded = DnsCache(app, DiskCacheConfig())
        assertEquals(3, reloaded.get("c.example")!!.size)
        // With a disk expiry time of 100,000, the same stored data gives null.
        val old = DnsCache(app, DiskCacheConfig(diskCacheExpiredTime = 100_000))
        assertEquals(null, old.get("c.example"))
    }

    @Test(expected = UnknownHostException::class)
    fun failureWithNothingCachedIsThrown() {
        // The system Dns throws and nothing is cached, so UnknownHostException must reach the
        // caller.
        HttpDns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }).lookup("localhost")
    }
}
