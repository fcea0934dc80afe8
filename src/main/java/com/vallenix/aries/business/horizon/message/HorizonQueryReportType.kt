/*
 * Kinds of report query, each with an integer code, carried by the Cocos and handwriting query
 * messages.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonQueryReportType(val value: Int) {
    QUERY_REPORT_UNKNOWN(0), //  未知类型查询
    TIMEOUT(1),              //  超时查询
    IN_PROGRESS(2);          //  查询当前状态
}
