/*
 * Checks the top-level service accessors in base.extensions against a provider initialized for the
 * test application. liveInfo returns the same registered instance on every read and keeps the room
 * and class ids given to updateInfo, and application is that same test application. Reading
 * hostInfo throws DPServiceException once IHostInfo has no implementation mapped.
 */
package com.vallenix.horizon.base.extensions

import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.service.IHostInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceExtensionsTest {

    @Before
    fun registerServices() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun liveInfoIsTheRegisteredServiceCreatedOnce() {
        liveInfo.updateInfo("room-1", "class-9")
        // assertSame shows the property and getLiveInfo() both hand back one shared instance.
        assertSame(liveInfo, getLiveInfo())
        assertEquals("room-1", getLiveInfo().roomId)
        assertEquals("class-9", liveInfo.classId)
        // Clearing stops the ids set here from reaching other tests that share the instance.
        liveInfo.clear()
        assertSame(RuntimeEnvironment.getApplication(), application)
    }

    @Test
    fun serviceWithNoRegisteredImplementationThrows() {
        val key = IHostInfo::class.java.canonicalName!!
        // The mapping is taken out only for this test, and the finally block restores it even when
        // the assertion fails.
        val impl = DPServiceProvider.interfaceToImplMap.remove(key)
        try {
            // hostInfo is read inside the lambda so that the lookup happens under assertThrows.
            assertThrows(DPServiceException::class.java) { hostInfo }
        } finally {
            if (impl != null) DPServiceProvider.interfaceToImplMap[key] = impl
        }
    }
}
