/*
 * Implements AnalyticsReporter with a trackEvent that ignores every event.
 */
package app.config

import app.bridge.AnalyticsReporter

    internal class NativeRouterImpl : AnalyticsReporter {
            override fun trackEvent(event: String, vararg attributes: kotlin.Pair<*, *>) {
             }
    }
