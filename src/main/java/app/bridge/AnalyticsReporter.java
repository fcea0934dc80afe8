/*
 * Declares event tracking: an event name plus raw Kotlin Pair attributes.
 */
package app.bridge;

import kotlin.Pair;

public interface AnalyticsReporter {

	void trackEvent(String event, Pair... attributes);
}
