/*
 * Holds mutable settings for bug reporting: server and webhook addresses, credentials, optional
 * start and end callbacks, and millisecond timings.
 */
package app.bugreport

data class JiraReportConfig(
    var buildNumber: Int = 1911,
    var nodeServerURL: String = "",
    var jiraToken: String = "",
    var jiraProject: String = "",
    var reporterLDAP: String = "",
    var webhookURL: String = "",
    var onStart: (() -> Unit)? = null,
    var onEnd: (() -> Unit)? = null,
    var timeoutMillis: Int = 60_000,
    var pollIntervalMillis: Int = 30_000
)
