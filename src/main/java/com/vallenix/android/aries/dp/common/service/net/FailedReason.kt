/*
 * Classifies a failed request as either a network error or a server error.
 */
package com.vallenix.android.aries.dp.common.service.net

enum class FailedReason {
    NET_ERROR, // 网络错误
    SERVER_ERROR // 服务端错误
}
