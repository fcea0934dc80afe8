/*
 * Runs YLInit.init with a student user config and a log callback that ignores every message,
 * expecting 0. It then turns audio upload on and off and updates the user config, which must also
 * return 0. Beyond these return codes, the test only requires that none of the calls throws.
 */
package com.velvovan.engine.api

import com.vallenix.engine.sdk.api.AudioDataUploader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start-up's engine calls (as app/init2's VelvovanEngineManager makes them) run on the host,
 * with the engine's native library replaced by Robolectric's instrumentation of the engine
 * packages.
 */
@RunWith(RobolectricTestRunner::class)
class YLInitTest {
    @Test
    fun engineInitAndUserUpdateRunAtStartUp() {
        val userConfig = YLUserConfig().apply { userType = YLUserType.USER_STUDENT }
        val config = YLInitConfig(RuntimeEnvironment.getApplication(), userConfig, 1400, 1)
        val rc = YLInit.init(config, object : YLLogCallback {
            // Both overloads are required by the callback interface and do nothing here.
            override fun onLogMessage(message: String?) {}
            override fun onLogMessage(message: String?, params: HashMap<*, *>?) {}
        })
        assertEquals(0, rc)
        // These return nothing, so only the absence of an exception is checked.
        AudioDataUploader.enableUpload()
        AudioDataUploader.disableUpload()
        assertEquals(0, YLInit.updateUserConfig(YLUserConfig(42).apply { userType = YLUserType.USER_STUDENT }))
    }
}
