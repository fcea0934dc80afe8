package com.velvovan.engine.api

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YLInitTest {
    @Test
    fun initRunsWithTheEngineStandIn() {
        val config = YLInitConfig(RuntimeEnvironment.getApplication(), YLUserConfig(7), 1400, 1)
        val rc = YLInit.init(config, object : YLLogCallback {
            override fun onLogMessage(message: String?) {}
            override fun onLogMessage(message: String?, params: HashMap<*, *>?) {}
        })
        assertEquals(0, rc)
    }
}
