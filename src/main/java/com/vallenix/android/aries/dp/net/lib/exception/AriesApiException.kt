/*
 * Carries an API status code, message and raw data string; the base message and toString both
 * embed all three.
 */
package com.vallenix.android.aries.dp.net.lib.exception

class AriesApiException(val statusCode : Int, val msg : String, val data : String) : ApiException("statusCode=$statusCode, msg=$msg, data=$data") {
    override fun toString(): String {
        return "AriesApiException(statusCode=$statusCode, msg='$msg', data='$data')"
    }
}
