/*
 * Tests DPServiceProvider's registry and instance cache using a local CounterService whose
 * implementation records the context it was initialised with. setUp initialises the provider with
 * the app, empties the instance cache and maps CounterService's name to CounterServiceImpl, so
 * each test starts with nothing cached. The tests check the names that init registers. They check
 * that getInstance builds, initialises and caches one instance while newInstance makes another.
 * They check that an interface with no mapping throws.
 */
package com.vallenix.android.aries.dp.service.provider.runtime

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

interface CounterService : IDPService {
    /**
     * Exposes the context passed to init, so a test can see that the provider called it.
     */
    val context: Context?
}

class CounterServiceImpl : CounterService {
    override var context: Context? = null
    override fun init(context: Context) {
        this.context = context
    }
}

/**
 * No implementation is mapped for this interface.
 */
interface UnregisteredService : IDPService

@RunWith(RobolectricTestRunner::class)
class DPServiceProviderTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DPServiceProvider.init(app, false)
        // Clears instances cached by other tests, so getInstance has to build a new one.
        DPServiceProvider.getServiceInstances().clear()
        // Keyed by the interface's canonical name, with the implementation's binary name as the
        // value.
        DPServiceProvider.getServiceClassNames()[CounterService::class.java.canonicalName!!] =
            CounterServiceImpl::class.java.name
    }

    @Test
    fun initRegistersTheImplementationsThatTheRegistryMapsName() {
        val names = DPServiceProvider.getServiceClassNames()
        // Filled by init from the registry. These two entries are compared as strings only, so
        // their classes are never loaded here.
        assertEquals(
            "com.vallenix.horizon.service_impl.AppInfoServiceImpl",
            names["com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService"]
        )
        assertEquals(
            "com.vallenix.horizon.service_impl.network.DPNetServiceImpl",
            names["com.vallenix.android.aries.dp.common.service.net.IDPNetService"]
        )
        assertSame(app, DPServiceProvider.application)
    }

    @Test
    fun getInstanceMakesOneInitialisedServiceAndNewInstanceAFreshOne() {
        val first = DPServiceProvider.getInstance<CounterService>()
        assertSame(app, first.context)
        // A second getInstance returns the cached instance.
        assertSame(first, DPServiceProvider.getInstance<CounterService>())
        assertSame(first, DPServiceProvider.getServiceInstances()[CounterService::class.java.canonicalName!!])

        // newInstance builds and initialises a separate object instead of returning the cached
        // one.
        val fresh = DPServiceProvider.newInstance<CounterService>()
        assertNotSame(first, fresh)
        assertSame(app, fresh.context)
    }

    /**
     * DPServiceException is what getInstance raises when no implementation name is mapped.
     */
    @Test(expected = DPServiceException::class)
    fun anInterfaceWithNoImplementationThrows() {
        DPServiceProvider.getInstance<UnregisteredService>()
    }
}
