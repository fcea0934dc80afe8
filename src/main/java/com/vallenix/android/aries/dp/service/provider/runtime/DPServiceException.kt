/*
 * Unchecked exception carrying only a message, also catchable as IllegalStateException.
 */
package com.vallenix.android.aries.dp.service.provider.runtime

class DPServiceException(
    msg: String
) : IllegalStateException(msg)
