/*
 * Sets up one Catalytic instance for APM use. init registers generated units plus a device-info
 * unit, then installs a handler that turns each self-contained result into a Carp log item.
 * logEvent feeds events into the same instance once init has set it up.
 */
package com.bramenia.android.apm.catalytic

import com.bramenia.android.apm.catalytic.definition.CatalyticDefinitions
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.LogItem
import com.bramenia.android.catalytic.Catalytic

class APMCatalytic {

    /**
     * Built on first read of catalytic, so constructing APMCatalytic alone creates no Catalytic.
     */
    private val catalyticDelegate = lazy { Catalytic() }

    val catalytic: Catalytic
        get() = catalyticDelegate.value
    
    fun init(productId: Int, rate: Int, appVersion: String) {

        // rate goes only to unit generation, while productId and appVersion are captured by the
        // handler and stamped on every log.
        CatalyticDefinitions.generateUnits(rate)
            .forEach { catalytic.addUnits(it) }

        catalytic.addUnits(DeviceInfoRequestUnit.generate())

        // 每个自包含事件都作为一条日志上报到 Carp
        catalytic.setHandler { selfContained ->
            Carp.log(
                    LogItem.Builder(selfContained.type)
                            .setName(selfContained.name)
                            .setProductId(productId)
                            .setAppVersion(appVersion)
                            .setExtra(selfContained.json)
            )
        }
    }

    fun logEvent(url: String,
                 action: String,
                 traceId: String,
                 props: Map<String, Any?>,
                 actionProps: Map<String, Any?>) {
        catalytic.add(CatalyticEvent(url, action, traceId, props, actionProps))
    }
}
