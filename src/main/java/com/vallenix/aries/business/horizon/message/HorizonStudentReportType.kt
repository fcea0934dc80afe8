/*
 * Report kinds, each with an explicit Int code that does not depend on declaration order.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonStudentReportType(val value: Int) {
    UNKNOWN_REPORT(0),
    MANUAL_REPORT(1),
    CANCEL_REPORT(2),
    TIMEOUT_REPORT(3),
    IN_PROGRESS_REPORT(4),
}
