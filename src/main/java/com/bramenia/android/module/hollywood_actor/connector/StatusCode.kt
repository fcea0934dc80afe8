/*
 * Socket close codes 4000 to 4002 with reason texts; both fields are internal vars, so module code
 * could reassign them on the shared constant.
 */
package com.bramenia.android.module.hollywood_actor.connector

enum class StatusCode(
        internal var code: Int,
        internal var reason: String
) {
    FAILURE(4000, "web socket connect onFailure"),
    ON_CLOSE(4001, "web socket connect onClose"),
    STOP(4002, "user call stop")


}
